package com.afollestad.materialdialogs;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;

/**
 * Stand-in for material-dialogs' MaterialDialog, here an AppCompat AlertDialog built by o.
 */
public class MaterialDialog extends AlertDialog {

    public interface SingleButtonCallback {
        void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which);
    }

    MaterialDialog(Context context) {
        super(context);
    }
}
