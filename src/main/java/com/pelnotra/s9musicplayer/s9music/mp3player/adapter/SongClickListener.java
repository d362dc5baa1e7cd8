/*
 * Row click handler that stores the row's adapter position when it is bound. When ClickThrottle
 * allows and a listener is set, it reports position minus one, the song's index, since the header
 * takes position 0.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.adapter;

import android.view.View;

import com.pelnotra.s9musicplayer.s9music.mp3player.util.ClickThrottle;

class SongClickListener implements View.OnClickListener {

    final int position; final TracksAdapter adapter;

    SongClickListener(TracksAdapter adapter, int position) {
        this.adapter=adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (ClickThrottle.isClickAllowed() && adapter.listener != null) {
            adapter.listener.onPositionSelected(position - 1);
        }
    }
}
