/*
 * Runs the fragment's song filter when the soft keyboard's search action is pressed.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {

    final AllSongsFragment fragment;

    SearchEditorActionListener(AllSongsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {

            fragment.filterSongs();
            // Returning true consumes the search action. Any other action returns false so the
            // editor's default handling still applies.
            return true;
        }
        return false;
    }
}
