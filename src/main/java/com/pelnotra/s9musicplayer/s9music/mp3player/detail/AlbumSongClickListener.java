/*
 * Listener for album track rows, wired through an AlbumDetailCallback; the tapped position indexes
 * that callback's owner's songs list.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

import com.pelnotra.s9musicplayer.s9music.mp3player.adapter.SongItemListener;

/**
 * Starts playback of a tapped album track.
 */
class AlbumSongClickListener implements SongItemListener {
    /**
     * The list is read through owner.owner when a row is tapped, so the check uses the list as it
     * is then.
     */
    final AlbumDetailCallback owner;

    AlbumSongClickListener(AlbumDetailCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(int position) {
        // Positions past the end of the list and songs with a duration of 1000 or less are
        // ignored.
        if (position < this.owner.owner.songs.size() && this.owner.owner.songs.get(position).getDurationSong() > 1000)
            this.owner.owner.playFromPosition(position);
    }
}
