package com.afollestad.materialdialogs;

import android.content.DialogInterface;

/**
 * Part of the material-dialogs stand-in: hands a button click to its SingleButtonCallback.
 */
final class ButtonClickListener implements DialogInterface.OnClickListener {
    private final MaterialDialog.SingleButtonCallback callback;
    private final DialogAction action;

    ButtonClickListener(MaterialDialog.SingleButtonCallback callback, DialogAction action) {
        this.callback = callback;
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (callback != null) callback.onClick((MaterialDialog) dialog, action);
    }
}
