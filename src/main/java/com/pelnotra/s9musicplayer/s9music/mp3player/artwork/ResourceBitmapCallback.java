/*
 * Receives the bitmap a ResourceBitmapTask decoded, or null on failure.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.artwork;

import android.graphics.Bitmap;

    public interface ResourceBitmapCallback {
    void onResourceBitmapReady(Bitmap bitmap);
}
