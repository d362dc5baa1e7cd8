package com.bumptech.glide.request.target;

/**
 * Stand-in for Glide's Target: the view a load goes into (callers only pass it on).
 */
public interface Target<R> {
}
