/*
 * Ad callback: once the start-up ad is done it calls preload with an empty placement argument, and
 * after any ad finishes, shown or not, it refreshes the activity's content fragment. App list
 * results are not used.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.screen_ui;

import android.app.Activity;

import com.pelnotra.s9musicplayer.s9music.mp3player.util.AdManager;
import com.pelnotra.s9musicplayer.s9music.mp3player.util.AdsCallback;
import com.pelnotra.s9musicplayer.s9music.mp3player.util.AppInfo;

import java.util.ArrayList;

class BillingReadyAdsCallback implements AdsCallback {
    final MainActivity activity;

    BillingReadyAdsCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStartupAdDone() {
        AdManager.preload(activity, "");
    }

    @Override
    public void onAdFinished(Activity caller, String placementId, boolean shown) {
        activity.refreshContentFragment();
    }

    @Override
    public void onAppListLoaded(ArrayList<AppInfo> items) {
    }
}
