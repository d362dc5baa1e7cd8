/*
 * Runnable that gives focus to the create-playlist dialog's name field and asks the input method
 * to show the keyboard for it.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.screen_ui;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.pelnotra.s9musicplayer.s9music.mp3player.dialog.CreatePlaylistDialog;

class SoftInputShower implements Runnable {
    final MainActivity activity;
    final CreatePlaylistDialog dialog;

    SoftInputShower(MainActivity activity, CreatePlaylistDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // Made focusable before requestFocus, since an unfocusable view refuses focus and the
        // keyboard would have no target.
        dialog.getNameField().setFocusableInTouchMode(true);
        dialog.getNameField().setFocusable(true);
        dialog.getNameField().requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null; then focus is still set but no keyboard is requested.
        if (null != inputMethodManager) {
            inputMethodManager.showSoftInput(dialog.getNameField(), InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
