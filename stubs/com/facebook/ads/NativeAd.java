package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for Audience Network's NativeAd (never fills).
 */
public class NativeAd extends NativeAdBase {

    public NativeAd(Context context, String placementId) {
    }
}
