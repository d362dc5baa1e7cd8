package com.pelnotra.s9musicplayer.s9music.mp3player.util;

import android.app.Activity;

import java.util.ArrayList;

/**
 * Reports ad results to the activity that called AdManager.init.
 */
public interface AdsCallback {
    /**
     * The start-up placement Config.pra() has loaded or failed.
     */
    void onStartupAdDone();

    /**
     * The ad for placementId has closed (shown true) or could not be shown (false).
     */
    void onAdFinished(Activity activity, String placementId, boolean shown);

    /**
     * The remote list of apps has been read.
     */
    void onAppListLoaded(ArrayList<AppInfo> items);
}
