/*
 * Handles the remote config fetch started by AdManager.init. On success it activates the fetched
 * config, and activation starts background tasks that parse the interstitial setup and the
 * promoted app list. On a fetch error it loads the Config.pra() placement directly through
 * loadStartupAd.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.util;

import a.a.AdConfig;

import android.os.AsyncTask;

import com.flurry.android.FlurryConfig;
import com.flurry.android.FlurryConfigListener;
import com.google.android.gms.Config;

final class FlurryConfigHandler implements FlurryConfigListener {
    final FlurryConfig flurryConfig;

    FlurryConfigHandler(FlurryConfig flurryConfig) {
        this.flurryConfig = flurryConfig;
    }

    @Override
    public void onFetchSuccess() {
        // Activation leads to onActivateComplete, which starts the parse tasks.
        flurryConfig.activateConfig();
    }

    @Override
    public void onFetchError(boolean isRetrying) {
        // When the fetch fails, Config.pra() is loaded directly instead.
        loadStartupAd();
    }

    /**
     * Loads Config.pra() with a timeout and the ready mark set so onLoaded shows it.
     */
    static void loadStartupAd() {
        if (AdManager.adsEnabled) {
            // Schedules the 10000 ms timeout used for Config.pra(), then sets the ready mark
            // before loading, so onLoaded shows the ad when it arrives.
            AdManager.scheduleTimeout(AdManager.activity, Config.pra());
            AdManager.markReady(Config.pra());
            AdConfig.loadAds(Config.pra(), AdManager.activity);
        }
    }

    @Override
    public void onActivateComplete(boolean isCache) {
        // The "xtoken" value goes to InterstitialsLoadTask and "ma" goes to AppListLoadTask; a
        // missing key yields "".
        try {
            String interstitialsJson = this.flurryConfig.getString("xtoken", "");
            // A task from an earlier activation is cancelled and replaced, and the same is done
            // for the app list task below.
            if (AdManager.interstitialsTask != null) {
                AdManager.interstitialsTask.cancel(true);
                AdManager.interstitialsTask = null;
            }
            AdManager.interstitialsTask = new InterstitialsLoadTask();
            AdManager.interstitialsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                    interstitialsJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String appListJson = this.flurryConfig.getString("ma", "");
            if (AdManager.appListTask != null) {
                AdManager.appListTask.cancel(true);
                AdManager.appListTask = null;
            }
            AdManager.appListTask = new AppListLoadTask();
            AdManager.appListTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                    appListJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With no change, nothing is activated or reparsed, and the startup placement is not loaded on
     * this path.
     */
    @Override
    public void onFetchNoChange() {
    }
}
