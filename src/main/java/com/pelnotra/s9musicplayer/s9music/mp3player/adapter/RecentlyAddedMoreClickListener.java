/*
 * Tap handler that, when ClickThrottle allows the tap and a listener is set, sends the playlist at
 * the stored index, and that same index, to onMoreClicked.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.adapter;

import android.view.View;

import com.pelnotra.s9musicplayer.s9music.mp3player.util.ClickThrottle;

/**
 * The position here is a header index from 0 to 3 and is used directly as a playlists index, with
 * no offset added.
 */
class RecentlyAddedMoreClickListener implements View.OnClickListener {
    final PlaylistAdapter adapter;
    final int position;

    RecentlyAddedMoreClickListener(PlaylistAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (ClickThrottle.isClickAllowed()){
            if (adapter.listener != null) {
                // adapter.playlists is read on every tap, so if the adapter's list is replaced
                // after binding, the new list's entry is sent.
                adapter.listener.onMoreClicked(adapter.playlists.get(position), position);
            }
        }
    }
}
