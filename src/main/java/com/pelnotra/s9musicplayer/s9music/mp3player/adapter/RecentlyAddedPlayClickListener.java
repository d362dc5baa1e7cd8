/*
 * Tap handler that hands one header playlist to the adapter listener's onPlayClicked, gated by
 * ClickThrottle.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.adapter;

import android.view.View;

import com.pelnotra.s9musicplayer.s9music.mp3player.util.ClickThrottle;

/**
 * Plays the header playlist at the stored index from 0 to 3. The playlist is looked up when
 * tapped, so it reflects the list at that moment.
 */
class RecentlyAddedPlayClickListener implements View.OnClickListener {
    final PlaylistAdapter adapter;
    final int position;

    RecentlyAddedPlayClickListener(PlaylistAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (ClickThrottle.isClickAllowed()){
            if (adapter.listener != null) {
                // Nothing is sent while the adapter has no listener, and unlike the more handler,
                // the index itself is not passed on.
                adapter.listener.onPlayClicked(adapter.playlists.get(position));
            }
        }
    }
}
