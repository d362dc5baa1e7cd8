/*
 * Button handler for the optional-update dialog: it sets the shared flag, closes the dialog and
 * opens the app store.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.screen_ui;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class OptionalUpdateCallback implements MaterialDialog.SingleButtonCallback {
    final MainActivity activity;
    final boolean confirmed[];

    OptionalUpdateCallback(MainActivity activity, boolean confirmed[]) {
        this.activity = activity;
        this.confirmed = confirmed;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        // The one-element array is shared with whoever built the dialog, so that code sees the
        // click through this write.
        confirmed[0] = true;
        dialog.dismiss();
        activity.openAppStore();
    }
}
