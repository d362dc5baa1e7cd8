/*
 * Forwards a tap on the header's create button to the adapter's listener. It calls onCreateClicked
 * only when ClickThrottle.isClickAllowed() returns true and a listener has been set.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.adapter;

import android.view.View;

import com.pelnotra.s9musicplayer.s9music.mp3player.util.ClickThrottle;

class CreateClickListener implements View.OnClickListener {
    final PlaylistAdapter adapter;

    CreateClickListener(PlaylistAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        if (ClickThrottle.isClickAllowed()){
            if (adapter.listener != null) {
                adapter.listener.onCreateClicked();
            }
        }
    }
}
