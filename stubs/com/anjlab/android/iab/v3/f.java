/*
 * Billing callbacks, as the doc above lists.
 */
package com.anjlab.android.iab.v3;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Stand-in for anjlab's BillingProcessor.IBillingHandler: a(productId, details) purchased,
 * a() history restored, a(code, error) billing error, b() initialised.
 */
public interface f {
    void a(@NonNull String productId, @Nullable TransactionDetails details);

    void a();

    void a(int errorCode, @Nullable Throwable error);

    void b();
}
