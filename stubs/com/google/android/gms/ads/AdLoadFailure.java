package com.google.android.gms.ads;

/**
 * Part of the Google Mobile Ads stand-in: tells a listener that its ad did not fill.
 */
final class AdLoadFailure implements Runnable {
    private static final int ERROR_CODE_NO_FILL = 3;
    private final AdListener listener;

    AdLoadFailure(AdListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
    }
}
