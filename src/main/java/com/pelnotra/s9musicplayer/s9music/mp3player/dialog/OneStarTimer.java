package com.pelnotra.s9musicplayer.s9music.mp3player.dialog;

import android.os.CountDownTimer;

/**
 * Delayed close for a one-star tap. onTick does nothing; only onFinish acts.
 */
class OneStarTimer extends CountDownTimer {

    final OneStarListener context;

    OneStarTimer(OneStarListener context, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.context = context;
    }

    @Override
    public void onTick(long amountTicked) {
    }

    @Override
    public void onFinish() {
        // The dialog may already be gone, so it is dismissed only if showing. onPlay runs either
        // way.
        if (context.dialog.isShowing()) {
            context.dialog.dismiss();
        }
        context.context.listener.onPlay();
    }
}
