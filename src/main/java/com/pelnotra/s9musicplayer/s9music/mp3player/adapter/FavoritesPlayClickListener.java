/*
 * Tap handler that hands one playlist to the adapter listener's onPlayClicked. It is gated by
 * ClickThrottle and does nothing while no listener is set.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.adapter;

import android.view.View;

import com.pelnotra.s9musicplayer.s9music.mp3player.util.ClickThrottle;

/**
 * Used for tile 4. It plays the playlist at its header index, looked up at tap time.
 */
class FavoritesPlayClickListener implements View.OnClickListener {
    final PlaylistAdapter adapter;
    /**
     * Fixed when the handler is made. Only the playlist is passed on, not this index.
     */
    final int position;

    FavoritesPlayClickListener(PlaylistAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (ClickThrottle.isClickAllowed() ){
            if (adapter.listener != null) {
                adapter.listener.onPlayClicked(adapter.playlists.get(position));
            }
        }
    }
}
