package com.google.android.gms.ads;

/**
 * Part of the Google Mobile Ads stand-in: tells the ad view's listener that its ad did not fill.
 */
final class AdLoadFailure implements Runnable {
    private static final int ERROR_CODE_NO_FILL = 3;
    private final BaseAdView view;

    AdLoadFailure(BaseAdView view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (view.listener != null) view.listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
    }
}
