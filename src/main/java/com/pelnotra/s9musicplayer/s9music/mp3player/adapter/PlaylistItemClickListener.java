/*
 * Reports a tap on a playlist row to the listener as the playlists index, which is the adapter
 * position plus 3, so row 1 reports index 4. Nothing happens unless ClickThrottle allows the click
 * and a listener is set.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.adapter;

import android.view.View;

import com.pelnotra.s9musicplayer.s9music.mp3player.util.ClickThrottle;

class PlaylistItemClickListener implements View.OnClickListener {
    final PlaylistAdapter adapter;
    final int position;

    PlaylistItemClickListener(PlaylistAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (ClickThrottle.isClickAllowed()){
            if (adapter.listener != null) {
                adapter.listener.onItemClicked(position + 3);
            }
        }
    }
}
