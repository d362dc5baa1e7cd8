package com.flurry.android;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for Flurry's remote config, with no network: a fetch reports onFetchError(false) to each
 * listener on the main thread, and getString gives the default.
 */
public class FlurryConfig {
    private static FlurryConfig instance;
    private final List<FlurryConfigListener> listeners = new CopyOnWriteArrayList<>();

    public static synchronized FlurryConfig getInstance() {
        if (instance == null) instance = new FlurryConfig();
        return instance;
    }

    public void registerListener(FlurryConfigListener listener) {
        listeners.add(listener);
    }

    public void fetchConfig() {
        for (FlurryConfigListener listener : listeners) {
            new Handler(Looper.getMainLooper()).post(new FetchFailure(listener));
        }
    }

    /**
     * Nothing was fetched, so there is nothing to activate.
     */
    public void activateConfig() {
    }

    /**
     * Always returns the default here, even after activateConfig; Flurry returns the activated
     * value when there is one.
     */
    public String getString(String key, String defaultValue) {
        return defaultValue;
    }
}
