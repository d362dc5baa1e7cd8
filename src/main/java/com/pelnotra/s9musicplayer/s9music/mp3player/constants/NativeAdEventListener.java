/*
 * Receives the callbacks of a Facebook native banner ad on behalf of one NativeAds2 view. When the
 * ad the view is tracking finishes loading, it is bound into the view's widgets. On any error the
 * view falls back to building and showing a Google express ad. The click, impression and media
 * callbacks do nothing.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.constants;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

class NativeAdEventListener implements NativeAdListener {
    final NativeAds2 owner;

    NativeAdEventListener(NativeAds2 nativeAds2) {
        this.owner = nativeAds2;
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Empty
    }

    @Override
    public void onAdLoaded(Ad ad) {

        Log.e("onAdLoaded", "onAdLoaded: " );

        // A load event for any other ad object, or one arriving after bannerAd was cleared, is
        // dropped, so only the current ad is bound.
        if (owner.bannerAd == null || owner.bannerAd != ad) {
            // Ignore ads other than the current one
            return;
        }
        // Inflate Native Banner Ad into Container
        owner.bindBannerAd(owner.bannerAd);
    }

    @Override
    public void onError(Ad ad, AdError error) {
        Log.e("onError", "onError:  " + error.getErrorMessage());
        // The order matters: createExpressAd builds expressAdView, which addExpressAd then
        // attaches.
        owner.createExpressAd();
        owner.addExpressAd();
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Empty
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        // Empty
    }
}
