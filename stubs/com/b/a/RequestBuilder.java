package com.b.a;

import android.content.Context;
import android.widget.ImageView;

import com.b.a.d.d.b.b_2;
import com.b.a.h.b.k;
import com.b.a.h.e;

/**
 * Stand-in for Glide's DrawableRequestBuilder: a(int) placeholder (also shown on failure),
 * a(float) thumbnail, a(e) listener, a(ImageView) into.
 */
public class RequestBuilder<T> {
    final Context context;
    final T model;
    int placeholder;
    e<? super T, b_2> listener;

    RequestBuilder(Context context, T model) {
        this.context = context;
        this.model = model;
    }

    public RequestBuilder<T> a(int placeholderId) {
        placeholder = placeholderId;
        return this;
    }

    /**
     * No thumbnail pass: the full image is loaded at once.
     */
    public RequestBuilder<T> a(float sizeMultiplier) {
        return this;
    }

    public RequestBuilder<T> a(e<? super T, b_2> requestListener) {
        listener = requestListener;
        return this;
    }

    /**
     * Shows the placeholder now and loads the image off the UI thread; a later load into the same
     * view supersedes this one.
     */
    public k<b_2> a(ImageView view) {
        ImageLoadJob<T> job = new ImageLoadJob<>(this, view);
        job.start();
        return job;
    }
}
