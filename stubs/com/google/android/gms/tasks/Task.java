package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Play services' Task: a task already finished; each listener hears of it on the
 * main thread.
 */
public class Task<T> {
    private final boolean successful;

    public Task(boolean successful) {
        this.successful = successful;
    }

    /**
     * The activity is ignored, so the listener runs even after it stops.
     */
    public Task<T> addOnCompleteListener(Activity activity, OnCompleteListener<T> listener) {
        new Handler(Looper.getMainLooper()).post(new TaskCompletion<>(this, listener));
        return this;
    }

    public boolean isSuccessful() {
        return successful;
    }
}
