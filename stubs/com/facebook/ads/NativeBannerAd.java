package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * Stand-in for Audience Network's NativeBannerAd (never fills).
 */
public class NativeBannerAd extends NativeAdBase {

    public NativeBannerAd(Context context, String placementId) {
    }

    /**
     * Registers nothing, so clicks on these views are never tracked.
     */
    public void registerViewForInteraction(View container, AdIconView iconView, List<View> clickableViews) {
    }
}
