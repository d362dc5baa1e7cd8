/*
 * Listens to the Google express ad that NativeAds2 adds as its fallback. If that ad fails to load,
 * the whole ad container is set to GONE so it takes no space. The load and close callbacks do
 * nothing.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.constants;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class NativeExpressAdListener extends AdListener {
    final NativeAds2 owner;

    NativeExpressAdListener(NativeAds2 nativeAds2) {
        this.owner = nativeAds2;
    }

    @Override
    public void onAdLoaded() {
        // Empty
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        owner.adContainer.setVisibility(View.GONE);
    }

    @Override
    public void onAdClosed() {
        // Empty
    }
}
