package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Stand-in for Google Mobile Ads' BaseAdView: stays empty; each load reports
 * onAdFailedToLoad(3, no fill) on the main thread to the listener set by then.
 */
public class BaseAdView extends View {
    AdListener listener;

    BaseAdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    /**
     * Never checks that a size and unit id were set; Google Mobile Ads throws then.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new AdLoadFailure(this));
    }

    public void destroy() {
        listener = null;
    }
}
