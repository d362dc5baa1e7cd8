/*
 * Waits out the delay started by ThreeStarListener. It then closes the rating dialog if it is
 * still showing and calls onThreeStars on the RateAppDialog's RatingListener.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.dialog;

import android.os.CountDownTimer;

class ThreeStarTimer extends CountDownTimer {

    final ThreeStarListener starListener;

    ThreeStarTimer(ThreeStarListener starListener, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.starListener = starListener;
    }

    @Override
    public void onTick(long amountTicked) {
    }

    @Override
    public void onFinish() {
        // Skips dismiss when the dialog was already closed during the delay, so dismiss is not
        // called twice.
        if (starListener.dialog.isShowing()) {
            starListener.dialog.dismiss();
        }
        starListener.rateDialog.listener.onThreeStars();
    }
}
