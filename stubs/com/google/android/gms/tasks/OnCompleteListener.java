package com.google.android.gms.tasks;

import android.support.annotation.NonNull;

/**
 * Stand-in for Play services' OnCompleteListener.
 */
public interface OnCompleteListener<T> {
    void onComplete(@NonNull Task<T> task);
}
