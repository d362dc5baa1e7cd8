/*
 * Finishes the activity when a dialog is dismissed without confirmation.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.screen_ui;

import android.content.DialogInterface;

class DismissExitListener implements android.content.DialogInterface.OnDismissListener {
    /**
     * One-element array whose reference is kept, so a value written to element 0 after
     * construction is read at dismiss time; false there finishes the activity.
     */
    final boolean confirmed[];
    final MainActivity activity;

    DismissExitListener(MainActivity activity, boolean confirmed[]) {
        this.activity = activity;
        this.confirmed = confirmed;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (!confirmed[0]) {
            activity.finish();
        }
    }
}
