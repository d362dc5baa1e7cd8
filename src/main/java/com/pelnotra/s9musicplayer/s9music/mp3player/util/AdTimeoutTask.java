/*
 * Runs when an ad load takes too long: it clears the placement's ready mark and restarts the
 * dismiss task, then reports to the registered listener. The Config.pra() placement is reported as
 * start-up done; any other placement is reported as finished and not shown.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.util;

import android.app.Activity;

import com.google.android.gms.Config;

/**
 * Timeout for an ad that is still loading: gives up on it and reports it not shown.
 */
final class AdTimeoutTask implements Runnable {
    final Activity activity;
    final String placementId;

    AdTimeoutTask(Activity activity, String placementId) {
        this.activity = activity;
        this.placementId = placementId;
    }

    @Override
    public void run() {
        // Without the ready mark a late onLoaded no longer shows the ad.
        AdManager.removeReady(placementId);
        AdManager.restartDismissTask();
        if (AdManager.adListener == null) return;
        // The start-up placement goes through its own callback, even though nothing was shown.
        if (placementId.equals(Config.pra())) {
            AdManager.adListener.onStartupAdDone();
        } else {
            AdManager.adListener.onAdFinished(activity, placementId, false);
        }
    }
}
