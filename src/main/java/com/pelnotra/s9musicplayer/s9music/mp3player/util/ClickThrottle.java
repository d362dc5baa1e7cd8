/*
 * Rate-limits taps across the whole app with one static timestamp shared by every caller.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.util;

import android.os.SystemClock;

/**
 * Drops taps that come within CLICK_INTERVAL ms of the last accepted one.
 */
public class ClickThrottle {
    private static final long CLICK_INTERVAL = 500;
    /**
     * Starting one interval in the past lets the very first tap through even when uptime is still
     * below 500 ms, since now - (-500) is at least 500.
     */
    private static long lastClickTime = -CLICK_INTERVAL;

    public static boolean isClickAllowed() {
        long now = SystemClock.uptimeMillis();
        if (now - lastClickTime < CLICK_INTERVAL) return false;
        lastClickTime = now;
        return true;
    }
}
