/*
 * Closes the equalizer screen with a slide animation, records which fragment is current again, and
 * then either counts toward the rating prompt or shows it.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.screen_ui;

import com.pelnotra.s9musicplayer.s9music.mp3player.R;
import com.pelnotra.s9musicplayer.s9music.mp3player.constants.PlayerSettings;
import com.pelnotra.s9musicplayer.s9music.mp3player.detail.ActionCallback;
import com.pelnotra.s9musicplayer.s9music.mp3player.util.AppSettings;

class EqualizerCloser implements ActionCallback {
    final MainActivity activity;

    EqualizerCloser(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void invoke() {
        android.support.v4.app.FragmentManager fragmentManager = activity.getSupportFragmentManager();
        android.support.v4.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.anim_in_from_right_style1, R.anim.anim_out_to_left);
        android.support.v4.app.Fragment fragment = fragmentManager.findFragmentByTag("FRG_EQUALIZER");
        if (fragment != null) {
            fragmentTransaction.remove(fragment);
        }
        // The content tag is the default; the detail tag replaces it whenever the activity still
        // holds a detail fragment.
        PlayerSettings.currentFragmentTag = "FRG_CONTENT";
        if (activity.detailFragment != null)
            PlayerSettings.currentFragmentTag = "FRG_DETAIL_ITEM";
        fragmentTransaction.commit();
        if (!AppSettings.isRated(activity)) {
            // Each close adds one to the back count until it equals rateDialogCount. With
            // rateDialogCount 3, the closes take the count from 0 to 1, 1 to 2 and 2 to 3, and the
            // fourth close shows the dialog. Because the count then stops growing, every later
            // close shows it again until rated is set. A rateDialogCount of -1 never shows it.
            if (activity.rateDialogCount == -1L || AppSettings.getBackRateCount(activity) != activity.rateDialogCount)
                AppSettings.incrementBackRateCount(activity);
            else
                activity.showRateDialog();
        }
    }
}
