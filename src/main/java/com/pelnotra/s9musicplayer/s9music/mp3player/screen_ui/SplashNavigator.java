/*
 * Delayed step posted by SplashActivity: starts MainActivity, then finishes the splash so Back
 * does not return to it.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.screen_ui;

import android.content.Intent;

class SplashNavigator implements Runnable {
    final SplashActivity activity;

    SplashNavigator(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
