/*
 * Callbacks, keyed by placement.
 */
package a.a;

/**
 * Stand-in for the ad SDK's placement listener.
 */
public interface AdsListener {
    void onDismissed(String id);

    void onError(String id, String message);

    void onLoaded(String id);
}
