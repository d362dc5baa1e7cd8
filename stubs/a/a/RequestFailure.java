/*
 * Reports code -1 and an empty response.
 */
package a.a;

/**
 * Part of the ad SDK stand-in: tells the listener that its request failed.
 */
final class RequestFailure implements Runnable {
    private final RequestListener listener;

    RequestFailure(RequestListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onFinish(-1, "");
    }
}
