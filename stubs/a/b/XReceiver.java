/*
 * Both calls do nothing.
 */
package a.b;

import android.app.Activity;

/**
 * Stand-in for the ad SDK's receiver switch: start and SOAP do nothing here.
 */
public class XReceiver {

    public static void start(Activity activity) {
    }

    public static void SOAP(Activity activity, boolean enabled) {
    }
}
