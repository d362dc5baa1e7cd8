package com.b.a.h;

import com.b.a.h.b.k;

/**
 * Stand-in for Glide's RequestListener: the first a() is onException, the second onResourceReady.
 * Returning true means the listener handled it (no image is set then).
 */
public interface e<T, R> {

    boolean a(Exception e, T model, k<R> target, boolean isFirstResource);

    boolean a(R resource, T model, k<R> target, boolean isFromMemoryCache, boolean isFirstResource);
}
