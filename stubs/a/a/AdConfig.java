/*
 * Every load or show fails at once, posting onError to the main looper.
 */
package a.a;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ad SDK's placement manager: no ad ever fills, so each load or show reports
 * onError to the listener, on the main thread.
 */
public class AdConfig {
    private static AdsListener listener;

    public static void setDefaultAds(Activity activity, String key, String type, String unitId, int loadTime,
                                     int openTime, int a, int b, int c, int d) {
    }

    public static void setAdListener(AdsListener adsListener) {
        listener = adsListener;
    }

    public static void loadAds(String key, Activity activity) {
        reportError(key, "No fill");
    }

    public static void showAds(String key, Activity activity) {
        reportError(key, "No ad loaded");
    }

    private static void reportError(String key, String message) {
        if (listener != null) new Handler(Looper.getMainLooper()).post(new PlacementFailure(listener, key, message));
    }
}
