/*
 * Click handler for the second recently added tile: when ClickThrottle allows the click and a
 * listener is set, it passes recentSongs entry 1 to onSongSelected.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.adapter;

import android.view.View;

import com.pelnotra.s9musicplayer.s9music.mp3player.util.ClickThrottle;

class SecondSongClickListener implements View.OnClickListener {
    final TracksAdapter adapter;
    SecondSongClickListener(TracksAdapter adapter) {
        this.adapter=adapter;
    }

    @Override
    public void onClick(View v) {
        if (ClickThrottle.isClickAllowed() && adapter.listener != null) {
            adapter.listener.onSongSelected(adapter.recentSongs.get(1));
        }
    }
}
