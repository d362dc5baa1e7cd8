/*
 * Handles taps on the most-played tile's play icon. If ClickThrottle allows the click and a
 * listener is set, it passes the playlist at the callback's position to onPlayClicked.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.adapter;

import android.view.View;

import com.pelnotra.s9musicplayer.s9music.mp3player.util.ClickThrottle;

class MostPlayedPlayClickListener implements View.OnClickListener {
    final MostPlayedCallback callback;

    MostPlayedPlayClickListener(MostPlayedCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        if (ClickThrottle.isClickAllowed() ){
            if (callback.adapter.listener != null) {
                callback.adapter.listener.onPlayClicked(callback.adapter.playlists.get(callback.position));
            }
        }
    }
}
