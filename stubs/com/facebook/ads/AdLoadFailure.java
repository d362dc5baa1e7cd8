package com.facebook.ads;

/**
 * Part of the Audience Network stand-in: tells a listener that its ad did not fill.
 */
final class AdLoadFailure implements Runnable {
    private final Ad ad;
    private final AdListener listener;

    AdLoadFailure(Ad ad, AdListener listener) {
        this.ad = ad;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onError(ad, new AdError("No fill"));
    }
}
