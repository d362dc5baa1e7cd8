package com.pelnotra.s9musicplayer.s9music.mp3player.adapter;

import android.view.View;

import com.pelnotra.s9musicplayer.s9music.mp3player.util.ClickThrottle;

/**
 * Reports the playlists index as position + 3. A handled long press is consumed, so no click
 * follows it.
 */
class PlaylistItemLongClickListener implements View.OnLongClickListener {
    final PlaylistAdapter adapter;
    final int position;

    PlaylistItemLongClickListener(PlaylistAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        if (ClickThrottle.isClickAllowed()){
            if (adapter.listener != null) {
                adapter.listener.onItemLongClicked(position + 3);
            }
            return true;
        }
        return false;
    }
}
