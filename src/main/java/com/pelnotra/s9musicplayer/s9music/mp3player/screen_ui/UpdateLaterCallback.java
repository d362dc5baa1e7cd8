/*
 * Button handler for postponing an update: it marks the shared flag, closes the dialog and saves
 * the current time as the later-update time.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.screen_ui;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.pelnotra.s9musicplayer.s9music.mp3player.util.AppSettings;

class UpdateLaterCallback implements MaterialDialog.SingleButtonCallback {
    final boolean confirmed[];
    final MainActivity activity;

    UpdateLaterCallback(MainActivity activity, boolean confirmed[]) {
        this.activity = activity;
        this.confirmed = confirmed;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        confirmed[0] = true;
        dialog.dismiss();
        // Epoch milliseconds, replacing any earlier postpone time.
        AppSettings.setLaterUpdateTime(activity, System.currentTimeMillis());
    }
}
