/*
 * Collects placeholder and listener; the thumbnail size is ignored.
 */
package com.bumptech.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Stand-in for Glide's DrawableRequestBuilder: placeholder (also shown on failure), thumbnail,
 * listener, into.
 */
public class DrawableRequestBuilder<T> {
    final Context context;
    final T model;
    int placeholder;
    RequestListener<? super T, GlideDrawable> listener;

    DrawableRequestBuilder(Context context, T model) {
        this.context = context;
        this.model = model;
    }

    public DrawableRequestBuilder<T> placeholder(int placeholderId) {
        placeholder = placeholderId;
        return this;
    }

    /**
     * No thumbnail pass: the full image is loaded at once.
     */
    public DrawableRequestBuilder<T> thumbnail(float sizeMultiplier) {
        return this;
    }

    public DrawableRequestBuilder<T> listener(RequestListener<? super T, GlideDrawable> requestListener) {
        listener = requestListener;
        return this;
    }

    /**
     * Shows the placeholder now and loads the image off the UI thread; a later load into the same
     * view supersedes this one.
     */
    public Target<GlideDrawable> into(ImageView view) {
        ImageLoadJob<T> job = new ImageLoadJob<>(this, view);
        job.start();
        return job;
    }
}
