/*
 * No store is contacted: init always succeeds, purchases always fail with code 1, and only test
 * marks count as owned.
 */
package com.anjlab.android.iab.v3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for anjlab's BillingProcessor, with no store: nothing is paid. c() initialise reports
 * b() to the handler, a(productId) isPurchased is false, a(activity, productId) purchase reports
 * error 1 (user cancelled), a(int, int, Intent) handles no result, d() release. No key is checked.
 */
public class BillingProcessor {
    private static final Set<String> purchasedForTest = new HashSet<>();
    private final f handler;

    private BillingProcessor(f handler) {
        this.handler = handler;
    }

    public static BillingProcessor a(Context context, String licenseKey, f handler) {
        return new BillingProcessor(handler);
    }

    public static boolean a(Context context) {
        return true;
    }

    public void c() {
        new Handler(Looper.getMainLooper()).post(new BillingEvent(handler, BillingEvent.INITIALIZED));
    }

    public boolean a(String productId) {
        synchronized (purchasedForTest) {
            return purchasedForTest.contains(productId);
        }
    }

    public boolean a(Activity activity, String productId) {
        new Handler(Looper.getMainLooper()).post(new BillingEvent(handler, 1));
        return true;
    }

    public boolean a(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void d() {
    }

    /**
     * For tests only (the app never calls it): from now on a(productId) answers purchased; null
     * clears every mark.
     */
    public static void markPurchasedForTest(String productId) {
        synchronized (purchasedForTest) {
            if (productId == null) purchasedForTest.clear();
            else purchasedForTest.add(productId);
        }
    }
}
