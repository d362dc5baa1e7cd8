/*
 * Click listener with an empty handler; attaching it makes a view take taps without doing
 * anything.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.screen_ui;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    final MainActivity activity;

    NoOpClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
    }
}
