package com.pelnotra.s9musicplayer.s9music.mp3player.screen_ui;

import com.pelnotra.s9musicplayer.s9music.mp3player.callbacks.PlayerControlListener;

class RatingResultListener implements PlayerControlListener {
    final MainActivity activity;

    RatingResultListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext() {
        activity.sendFeedbackEmail();
    }

    @Override
    public void onPause() {
        activity.sendFeedbackEmail();
    }

    @Override
    public void onPlay() {
        activity.sendFeedbackEmail();
    }

    @Override
    public void onPrevious() {
        activity.pausedTime = System.currentTimeMillis();
        activity.openAppStore();
    }

    @Override
    public void onStop() {
        activity.pausedTime = System.currentTimeMillis();
        activity.openAppStore();
    }
}
