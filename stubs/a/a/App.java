/*
 * Init never succeeds here.
 */
package a.a;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ad SDK's start-up, with no network: init reports a failed request (code -1) to
 * its listener, on the main thread.
 */
public class App {

    public static void init(int appId, Activity activity, String a, String b, String flurryApiKey,
                            RequestListener listener) {
        if (listener != null) new Handler(Looper.getMainLooper()).post(new RequestFailure(listener));
    }
}
