/*
 * Delivers onError on the main thread.
 */
package a.a;

/**
 * Part of the ad SDK stand-in: tells the listener that a placement failed.
 */
final class PlacementFailure implements Runnable {
    private final AdsListener listener;
    private final String key;
    private final String message;

    PlacementFailure(AdsListener listener, String key, String message) {
        this.listener = listener;
        this.key = key;
        this.message = message;
    }

    @Override
    public void run() {
        listener.onError(key, message);
    }
}
