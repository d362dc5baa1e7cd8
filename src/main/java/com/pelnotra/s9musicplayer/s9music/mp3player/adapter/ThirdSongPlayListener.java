/*
 * Click handler for the play icon of the third recent tile; it hands recentSongs entry 2 to
 * onSongSelected once ClickThrottle allows and a listener exists.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.adapter;

import android.view.View;

import com.pelnotra.s9musicplayer.s9music.mp3player.util.ClickThrottle;

class ThirdSongPlayListener implements View.OnClickListener {
    final TracksAdapter adapter;
    ThirdSongPlayListener(TracksAdapter adapter) {
        this.adapter=adapter;
    }

    @Override
    public void onClick(View v) {
        if (ClickThrottle.isClickAllowed() && adapter.listener != null) {
            adapter.listener.onSongSelected(adapter.recentSongs.get(2));
        }
    }
}
