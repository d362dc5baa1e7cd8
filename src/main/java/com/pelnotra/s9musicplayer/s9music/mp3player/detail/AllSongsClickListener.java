/*
 * Listener for song rows in a DetailFragment; the tapped position indexes the fragment's songs
 * list and starts playback there.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

import com.pelnotra.s9musicplayer.s9music.mp3player.adapter.SongItemListener;

class AllSongsClickListener implements SongItemListener {

    /**
     * Read when a row is tapped, so the bounds check sees the list as it then stands.
     */
    final DetailFragment owner;

    AllSongsClickListener(DetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(int position) {

        // Ignores positions past the current list and songs with a duration of 1000 or less; only
        // the rest play.
        if (position < owner.songs.size() && owner.songs.get(position).getDurationSong() > 1000)
            owner.playFromPosition(position);
    }
}
