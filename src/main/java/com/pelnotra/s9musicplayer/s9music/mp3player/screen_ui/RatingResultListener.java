/*
 * Routes a star rating. One to three stars open a feedback email; four or five stars store the
 * current time in pausedTime and then open the app store.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.screen_ui;

import com.pelnotra.s9musicplayer.s9music.mp3player.callbacks.RatingListener;

class RatingResultListener implements RatingListener {
    final MainActivity activity;

    RatingResultListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThreeStars() {
        activity.sendFeedbackEmail();
    }

    @Override
    public void onTwoStars() {
        activity.sendFeedbackEmail();
    }

    @Override
    public void onOneStar() {
        activity.sendFeedbackEmail();
    }

    @Override
    public void onFourStars() {
        activity.pausedTime = System.currentTimeMillis();
        activity.openAppStore();
    }

    @Override
    public void onFiveStars() {
        // Same steps as four stars; the two top ratings behave identically.
        activity.pausedTime = System.currentTimeMillis();
        activity.openAppStore();
    }
}
