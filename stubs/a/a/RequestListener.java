/*
 * Request callback.
 */
package a.a;

/**
 * Stand-in for the ad SDK's request listener.
 */
public interface RequestListener {
    void onFinish(int responseCode, String response);
}
