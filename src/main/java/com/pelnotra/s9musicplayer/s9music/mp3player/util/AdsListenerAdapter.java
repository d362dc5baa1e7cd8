/*
 * Turns AdConfig callbacks into AdManager state changes and AdsCallback reports, with Config.pra()
 * treated separately. A load or error of Config.pra() ends in onStartupAdDone, and its dismissal
 * is never reported through onAdFinished. Dismiss and load events always restart the dismiss task;
 * errors restart it only in the cases noted below.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.util;

import a.a.AdsListener;

import com.google.android.gms.Config;

/**
 * Routes AdConfig events into AdManager's state and the ads callback.
 */
final class AdsListenerAdapter implements AdsListener {
    final AdsCallback adListener;

    AdsListenerAdapter(AdsCallback adListener) {
        this.adListener = adListener;
    }

    @Override
    public void onDismissed(String placementId) {
        // Every dismissed placement is cleared so it can load again. Placements other than
        // Config.pra() are reported as shown (true) while the activity is alive.
        AdManager.restartDismissTask();
        AdManager.removeAll(placementId);
        if (adListener != null) {
            if (!placementId.equals(Config.pra()) &&
                    AdManager.activity != null && !AdManager.activity.isFinishing())
                adListener.onAdFinished(AdManager.activity, placementId, true);
        }
    }

    @Override
    public void onError(String placementId, String message) {
        // The dismiss task restarts for Config.pra() itself, or for any id while Config.pra() is
        // not marked ready.
        if (!AdManager.isReady(Config.pra()) || placementId.equals(Config.pra())) {
            AdManager.restartDismissTask();
        }
        // For Config.pra() the sets are cleared before the failed mark is added, so only the
        // failed mark remains.
        if (placementId.equals(Config.pra())) AdManager.removeAll(placementId);
        AdManager.markFailed(placementId);
        if (adListener != null && !placementId.equals(Config.pra())) {
            // An error on a placement that was shown, or requested while a show was waiting, is
            // reported as not shown. An error on a plain preload only drops the requested mark and
            // keeps the failed mark, so the next show reports false at once.
            if (AdManager.isShown(placementId) || (AdManager.isRequested(placementId) && AdManager.isReady(placementId))) {
                AdManager.removeAll(placementId);
                AdManager.restartDismissTask();
                adListener.onAdFinished(AdManager.activity, placementId, false);
            } else if (AdManager.isRequested(placementId)) {
                AdManager.removeRequested(placementId);
            }
        }
        if (adListener != null && placementId.equals(Config.pra()))
            adListener.onStartupAdDone();
    }

    @Override
    public void onLoaded(String placementId) {
        // The loaded mark is set and the requested mark dropped before the show check, so the
        // placement counts as loaded when showAd runs.
        AdManager.markLoaded(placementId);
        AdManager.removeRequested(placementId);
        // Shows at once only when a show call already marked it ready and it is not closed; a
        // closed mark is consumed here instead.
        if (!AdManager.isClosed(placementId) && AdManager.isReady(placementId) &&
                AdManager.adsEnabled) {
            AdManager.showAd(AdManager.activity, placementId);
        }
        if (AdManager.isClosed(placementId)) AdManager.removeClosed(placementId);
        AdManager.restartDismissTask();
        if (adListener != null && placementId.equals(Config.pra()))
            adListener.onStartupAdDone();
    }
}
