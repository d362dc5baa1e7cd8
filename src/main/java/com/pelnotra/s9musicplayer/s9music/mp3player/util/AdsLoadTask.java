package com.pelnotra.s9musicplayer.s9music.mp3player.util;

import a.a.AdConfig;

import android.os.AsyncTask;

import com.google.android.gms.Config;

/**
 * Registers the remote interstitial placements, then loads the start-up placement Config.pra()
 * as FlurryConfigHandler.onFetchError does.
 */
final class AdsLoadTask extends AsyncTask<String, Void, Void> {
    @Override
    protected Void doInBackground(String... values) {
        AdManager.parseInterstitials(values[0]);
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        if (AdManager.adsEnabled) {
            AdManager.scheduleTimeout(AdManager.activity, Config.pra());
            AdManager.markReady(Config.pra());
            AdConfig.loadAds(Config.pra(), AdManager.activity);
        }
    }
}
