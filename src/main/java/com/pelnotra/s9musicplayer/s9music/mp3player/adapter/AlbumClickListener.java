/*
 * Click handler for one album cell. It holds the adapter and the position given at bind time, and
 * passes that position to the adapter's listener.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.adapter;

import android.view.View;

import com.pelnotra.s9musicplayer.s9music.mp3player.util.ClickThrottle;

/**
 * Reports the stored position unchanged, with no offset. Clicks that ClickThrottle rejects are
 * dropped, as are clicks while no listener is set.
 */
class AlbumClickListener implements View.OnClickListener {
    final AlbumAdapter adapter;
    final int position;

    AlbumClickListener(AlbumAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (ClickThrottle.isClickAllowed()){
            // The listener is read at tap time, so one set after binding still receives the tap.
            if (adapter.listener != null) {
                adapter.listener.onPositionClicked(position);
            }
        }
    }
}
