package com.pelnotra.s9musicplayer.s9music.mp3player.sup;

import com.pelnotra.s9musicplayer.s9music.mp3player.adapter.OnSongClickListener;

/** Plays the clicked song of the playlist shown in View_PlaylistPlaying. */
class PlaylistSongClickHandler implements OnSongClickListener {
    final View_PlaylistPlaying playlist;
    PlaylistSongClickHandler(View_PlaylistPlaying playlist) { this.playlist = playlist; }

    @Override
    public void onSongClick(int position) {
        // The position indexes directly into playlist.songs, the same list the adapter was given.
        playlist.playSongAt(playlist.songs, position);
    }
}
