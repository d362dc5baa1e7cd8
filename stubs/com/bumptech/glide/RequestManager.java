/*
 * Only String and Integer models are accepted.
 */
package com.bumptech.glide;

import android.content.Context;

/**
 * Stand-in for Glide's RequestManager: load(model), a content:// or file URI, a file path, or a
 * drawable resource id.
 */
public class RequestManager {
    private final Context context;

    RequestManager(Context context) {
        this.context = context;
    }

    public DrawableRequestBuilder<String> load(String uri) {
        return new DrawableRequestBuilder<>(context, uri);
    }

    public DrawableRequestBuilder<Integer> load(Integer resId) {
        return new DrawableRequestBuilder<>(context, resId);
    }
}
