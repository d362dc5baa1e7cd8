package com.b.a.h.b;

/**
 * Stand-in for Glide's Target: the view a load goes into (callers only pass it on).
 */
public interface k<R> {
}
