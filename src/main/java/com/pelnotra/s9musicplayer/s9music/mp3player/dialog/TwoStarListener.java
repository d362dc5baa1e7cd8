/*
 * Handles a tap on the second star. It fills stars one and two and empties the other three. It
 * stores 2 on the RateAppDialog and through AppSettings, then starts a TwoStarTimer that closes
 * the dialog and reports the choice after a short delay.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import com.pelnotra.s9musicplayer.s9music.mp3player.R;
import com.pelnotra.s9musicplayer.s9music.mp3player.util.AppSettings;

class TwoStarListener implements View.OnClickListener {
    final RateAppDialog rateDialog;
    final ImageView ivOne;
    final ImageView ivTwo;
    final ImageView ivThree;
    final ImageView ivFour;
    final ImageView ivFive;
    final Dialog dialog;

    TwoStarListener(RateAppDialog rateDialog, ImageView ivOne, ImageView ivTwo, ImageView ivThree, ImageView ivFour, ImageView ivFive,
            Dialog dialog) {
        this.rateDialog = rateDialog;
        this.ivOne = ivOne;
        this.ivTwo = ivTwo;
        this.ivThree = ivThree;
        this.ivFour = ivFour;
        this.ivFive = ivFive;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ivOne.setImageResource(R.drawable.ico_stared);
        ivTwo.setImageResource(R.drawable.ico_stared);
        ivThree.setImageResource(R.drawable.star);
        ivFour.setImageResource(R.drawable.star);
        ivFive.setImageResource(R.drawable.star);
        rateDialog.rating = 2;
        AppSettings.saveStars(rateDialog.context, rateDialog.rating);
        // The duration and the interval are both 300 ms, so only onFinish matters. The two filled
        // stars stay visible for that time before the dialog closes.
        new TwoStarTimer(this, 300, 300).start();
    }
}
