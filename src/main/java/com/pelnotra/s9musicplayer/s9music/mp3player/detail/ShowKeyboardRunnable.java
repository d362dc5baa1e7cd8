/*
 * Gives the search field focus and asks the input method manager to show the soft keyboard for it.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class ShowKeyboardRunnable implements Runnable {

    final AllSongsFragment fragment;

    ShowKeyboardRunnable(AllSongsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Making the view focusable in touch mode first lets requestFocus succeed while the device
        // is in touch mode.
        fragment.searchEditText.setFocusableInTouchMode(true);
        fragment.searchEditText.setFocusable(true);
        fragment.searchEditText.requestFocus();
        InputMethodManager imm = (InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_IMPLICIT requests the keyboard without forcing it.
            imm.showSoftInput(fragment.searchEditText, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
