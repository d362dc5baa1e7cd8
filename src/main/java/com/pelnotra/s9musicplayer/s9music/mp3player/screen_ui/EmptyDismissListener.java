/*
 * Dismiss listener whose handler is empty, so dismissing a dialog it is attached to triggers no
 * action.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.screen_ui;

import android.content.DialogInterface;

class EmptyDismissListener implements android.content.DialogInterface.OnDismissListener {
    final MainActivity activity;

    EmptyDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
    }
}
