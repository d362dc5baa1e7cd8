/*
 * Click handler that EqualizerAdapter creates for each bound row, holding that row's position.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.adapter;

import android.view.View;

import com.pelnotra.s9musicplayer.s9music.mp3player.util.ClickThrottle;

/**
 * Selects the tapped preset and reports it. Taps while the equalizer is off are dropped.
 */
class EqualizerClickListener implements View.OnClickListener {
    final EqualizerAdapter adapter;
    final int position;

    EqualizerClickListener(EqualizerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (ClickThrottle.isClickAllowed() && adapter.enabled) {
            adapter.setSelectedPosition(position);
            // Every row is rebound so the previous selection loses its blue text and selected
            // state. Refreshing only the tapped row would leave two rows highlighted.
            adapter.notifyDataSetChanged();
            if (adapter.listener != null) {
                adapter.listener.onItemClick(position);
            }
        }
    }
}
