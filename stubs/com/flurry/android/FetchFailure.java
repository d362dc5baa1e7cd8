package com.flurry.android;

/**
 * Part of the Flurry stand-in: tells a listener that the fetch failed.
 */
final class FetchFailure implements Runnable {
    private final FlurryConfigListener listener;

    FetchFailure(FlurryConfigListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onFetchError(false);
    }
}
