package com.b.a;

import android.content.Context;

/**
 * Stand-in for Glide 3 (com.bumptech.glide.Glide), the image loader: a() and b() are with(context).
 */
public class f_2 {

    public static RequestManager a(Context context) {
        return new RequestManager(context);
    }

    public static RequestManager b(Context context) {
        return new RequestManager(context);
    }
}
