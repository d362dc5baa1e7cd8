package com.b.a;

import android.content.Context;

/**
 * Stand-in for Glide's RequestManager: a() is load(model), a content:// or file URI, a file path, or
 * a drawable resource id.
 */
public class RequestManager {
    private final Context context;

    RequestManager(Context context) {
        this.context = context;
    }

    public RequestBuilder<String> a(String uri) {
        return new RequestBuilder<>(context, uri);
    }

    public RequestBuilder<Integer> a(Integer resId) {
        return new RequestBuilder<>(context, resId);
    }
}
