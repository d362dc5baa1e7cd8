package com.b.a.d.d.b;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

/**
 * Stand-in for Glide's GlideDrawable: the loaded image handed to the request listener.
 */
public class b_2 extends LayerDrawable {

    public b_2(Drawable image) {
        super(new Drawable[]{image});
    }
}
