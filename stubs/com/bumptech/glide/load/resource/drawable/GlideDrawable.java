/*
 * Wraps the image as a one-layer LayerDrawable.
 */
package com.bumptech.glide.load.resource.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

/**
 * Stand-in for Glide's GlideDrawable: the loaded image handed to the request listener.
 */
public class GlideDrawable extends LayerDrawable {

    public GlideDrawable(Drawable image) {
        super(new Drawable[]{image});
    }
}
