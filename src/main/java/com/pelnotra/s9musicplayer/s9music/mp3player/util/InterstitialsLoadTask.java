/*
 * Parses the placement text off the main thread, then starts the start-up ad back on the main
 * thread once parsing has finished.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.util;

import android.os.AsyncTask;

/**
 * Registers the remote interstitial placements, then loads the start-up placement Config.pra()
 * (FlurryConfigHandler.loadStartupAd), as a failed fetch does.
 */
final class InterstitialsLoadTask extends AsyncTask<String, Void, Void> {
    @Override
    protected Void doInBackground(String... values) {
        // Only the first argument is read, so execute must be given at least one string.
        AdManager.parseInterstitials(values[0]);
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        FlurryConfigHandler.loadStartupAd();
    }
}
