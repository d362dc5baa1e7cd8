package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Stand-in for Audience Network's banner AdView: stays empty; each load reports onError to the
 * listener on the main thread.
 */
public class AdView extends View implements Ad {
    private AdListener listener;

    /**
     * The placementId and adSize are ignored.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    public void loadAd() {
        if (listener != null) new Handler(Looper.getMainLooper()).post(new AdLoadFailure(this, listener));
    }

    public void destroy() {
        listener = null;
    }
}
