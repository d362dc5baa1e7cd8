/*
 * Runs on the main thread and calls b() or a(code, null).
 */
package com.anjlab.android.iab.v3;

/**
 * Part of the BillingProcessor stand-in: tells the handler of initialisation or of an error code.
 */
final class BillingEvent implements Runnable {
    static final int INITIALIZED = -1;
    private final f handler;
    private final int code;

    BillingEvent(f handler, int code) {
        this.handler = handler;
        this.code = code;
    }

    @Override
    public void run() {
        if (handler == null) return;
        if (code == INITIALIZED) handler.b();
        else handler.a(code, null);
    }
}
