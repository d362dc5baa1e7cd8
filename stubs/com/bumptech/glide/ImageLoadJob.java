/*
 * Decodes a content URI, file path or resource with BitmapFactory and does not scale to the view
 * as Glide does. Failures keep the placeholder and go to onException.
 */
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.target.Target;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for Glide's request and ImageViewTarget: run() first decodes on a worker thread, then
 * runs again on the main thread to deliver, unless a newer load took over the view.
 */
final class ImageLoadJob<T> implements Runnable, Target<GlideDrawable> {
    private static final Map<ImageView, ImageLoadJob<?>> CURRENT =
            Collections.synchronizedMap(new WeakHashMap<ImageView, ImageLoadJob<?>>());

    private final DrawableRequestBuilder<T> request;
    private final ImageView view;
    private Drawable image;
    private Exception error;
    private boolean decoded;

    ImageLoadJob(DrawableRequestBuilder<T> request, ImageView view) {
        this.request = request;
        this.view = view;
    }

    void start() {
        CURRENT.put(view, this);
        view.setImageResource(request.placeholder);
        AsyncTask.THREAD_POOL_EXECUTOR.execute(this);
    }

    @Override
    public void run() {
        if (!decoded) {
            try {
                image = load();
            } catch (Exception e) {
                error = e;
            }
            decoded = true;
            new Handler(Looper.getMainLooper()).post(this);
            return;
        }
        synchronized (CURRENT) {
            if (CURRENT.get(view) != this) return;
            CURRENT.remove(view);
        }
        if (image == null) {
            // The placeholder stays as the error image
            if (request.listener != null) request.listener.onException(error, request.model, this, true);
            return;
        }
        GlideDrawable drawable = new GlideDrawable(image);
        if (request.listener == null || !request.listener.onResourceReady(drawable, request.model, this, false, true)) {
            view.setImageDrawable(drawable);
        }
    }

    private Drawable load() throws IOException {
        Context context = request.context;
        if (request.model instanceof Integer) {
            return ContextCompat.getDrawable(context, (Integer) request.model);
        }
        String uri = (String) request.model;
        if (uri == null || uri.isEmpty()) throw new FileNotFoundException("No image uri");
        Bitmap bitmap;
        if (uri.startsWith("/")) {
            bitmap = BitmapFactory.decodeFile(uri);
        } else {
            InputStream in = context.getContentResolver().openInputStream(Uri.parse(uri));
            if (in == null) throw new FileNotFoundException(uri);
            try {
                bitmap = BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        }
        if (bitmap == null) throw new IOException("Cannot decode " + uri);
        return new BitmapDrawable(context.getResources(), bitmap);
    }
}
