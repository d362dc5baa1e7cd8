/*
 * Listener for artist track rows, wired through an ArtistDetailCallback whose owner holds the
 * songs list and starts playback.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

import com.pelnotra.s9musicplayer.s9music.mp3player.adapter.SongItemListener;

class ArtistSongClickListener implements SongItemListener {
    /**
     * Gives access to owner.owner, whose songs list is read when a row is tapped.
     */
    final ArtistDetailCallback owner;

    ArtistSongClickListener(ArtistDetailCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(int position) {
        // Ignores positions past the current list and songs with a duration of 1000 or less; only
        // the rest start playback.
        if (position < owner.owner.songs.size() && owner.owner.songs.get(position).getDurationSong() > 1000)
            owner.owner.playFromPosition(position);
    }
}
