/*
 * Click handler for one album song row. It keeps the adapter and the bound position, and forwards
 * that position through onItemClick.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.adapter;

import android.view.View;

import com.pelnotra.s9musicplayer.s9music.mp3player.util.ClickThrottle;

class AlbumSongClickListener implements View.OnClickListener {
    final AlbumSongsAdapter adapter;
    final int position;

    AlbumSongClickListener(AlbumSongsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Clicks inside the throttle window, or with no listener set, are dropped without reaching
        // onItemClick.
        if (ClickThrottle.isClickAllowed() && adapter.listener != null) {
            // The listener is fetched from the adapter on each tap rather than captured, so
            // replacing it takes effect at once.
            adapter.listener.onItemClick(position);
        }
    }
}
