/*
 * Thin wrappers over one private SharedPreferences file; each setting has a fixed key and a
 * default that is returned while it is unset. Every write goes through apply, which saves to disk
 * asynchronously. Each call looks the file up again from the given context, so any context of the
 * app reaches the same file.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's saved settings, all in one SharedPreferences file.
 */
public class AppSettings {
    private static final String PREFS_NAME = "music_player_settings";

    /**
     * Looking the file up on each call means no context is kept between calls.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static long getLong(Context context, String key, long defValue) {
        return prefs(context).getLong(key, defValue);
    }

    private static void putLong(Context context, String key, long value) {
        // apply updates the in-memory values at once and writes the file later, so a read right
        // after this sees the new value.
        prefs(context).edit().putLong(key, value).apply();
    }

    /**
     * Writes an int under any key the caller chooses, into the same file as the named settings.
     */
    public static void putIntPref(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    /**
     * -1 while no favourites playlist has been created.
     */
    public static long getFavoritePlaylistId(Context context) {
        return getLong(context, "FAVORITE_PLAYLIST_ID", -1);
    }

    public static void setFavoritePlaylistId(Context context, long playlistId) {
        putLong(context, "FAVORITE_PLAYLIST_ID", playlistId);
    }

    public static boolean isRated(Context context) {
        return prefs(context).getBoolean("RATED", false);
    }

    public static void setRated(Context context, boolean rated) {
        prefs(context).edit().putBoolean("RATED", rated).apply();
    }

    public static long getBackRateCount(Context context) {
        // Starts at 0; EqualizerCloser compares it with the activity's rateDialogCount.
        return getLong(context, "BACK_RATE_COUNT", 0);
    }

    public static void incrementBackRateCount(Context context) {
        // The new value is the stored value plus one, so 2 becomes 3.
        putLong(context, "BACK_RATE_COUNT", getBackRateCount(context) + 1);
    }

    public static long getRateDialogShowCount(Context context) {
        // 3 while nothing has been saved; the remove-ads count below defaults to 5 instead.
        return getLong(context, "RATE_DIALOG_SHOW_COUNT", 3);
    }

    public static void setRateDialogShowCount(Context context, long count) {
        putLong(context, "RATE_DIALOG_SHOW_COUNT", count);
    }

    public static long getRemoveAdsShowCount(Context context) {
        return getLong(context, "REMOVE_ADS_SHOW_COUNT", 5);
    }

    public static void setRemoveAdsShowCount(Context context, long count) {
        putLong(context, "REMOVE_ADS_SHOW_COUNT", count);
    }

    public static long getLaterUpdateTime(Context context) {
        // 0 while no update has been postponed; UpdateLaterCallback stores epoch milliseconds
        // here.
        return getLong(context, "LATER_UPDATE_TIME", 0);
    }

    public static void setLaterUpdateTime(Context context, long time) {
        putLong(context, "LATER_UPDATE_TIME", time);
    }

    /**
     * Off until the user switches the equalizer on; the service creates its effects disabled.
     */
    public static boolean isEqualizerEnabled(Context context) {
        return prefs(context).getBoolean("EQUALIZER_ENABLED", false);
    }

    public static void setEqualizerEnabled(Context context, boolean enabled) {
        prefs(context).edit().putBoolean("EQUALIZER_ENABLED", enabled).apply();
    }

    public static int getStars(Context context) {
        // 0 while no rating has been saved.
        return prefs(context).getInt("STARS", 0);
    }

    public static void saveStars(Context context, int stars) {
        prefs(context).edit().putInt("STARS", stars).apply();
    }

    /**
     * True until markFirstOpenDone; the detail screen shows its swipe hint once.
     */
    public static boolean isFirstOpen(Context context) {
        return prefs(context).getBoolean("FIRST_OPEN", true);
    }

    public static void markFirstOpenDone(Context context) {
        prefs(context).edit().putBoolean("FIRST_OPEN", false).apply();
    }
}
