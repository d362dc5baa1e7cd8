/*
 * Handles taps on the recently-played tile's image. If ClickThrottle allows the click and a
 * listener is set, it passes the playlist at the callback's position, and that position, to
 * onMoreClicked.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.adapter;

import android.view.View;

import com.pelnotra.s9musicplayer.s9music.mp3player.util.ClickThrottle;

class RecentMoreClickListener implements View.OnClickListener {
    final RecentSongsCallback callback;

    RecentMoreClickListener(RecentSongsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        if (ClickThrottle.isClickAllowed()){
            if (callback.adapter.listener != null) {
                callback.adapter.listener.onMoreClicked(callback.adapter.playlists.get(callback.position), callback.position);
            }
        }
    }
}
