/*
 * Each with() builds a new RequestManager, whereas Glide reuses one per activity or application.
 */
package com.bumptech.glide;

import android.content.Context;

/**
 * Stand-in for Glide 3 (com.bumptech.glide.Glide), the image loader. The published jar draws its
 * scaled images on a Canvas, which Robolectric's legacy graphics (the only ones it has on Linux on
 * Arm) leave blank, so the app's album art would not show there.
 */
public class Glide {

    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }
}
