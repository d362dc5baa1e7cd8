/*
 * Receives the bitmap a BlurBitmapTask produced, on the main thread.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.artwork;

import android.graphics.Bitmap;

    public interface BlurBitmapCallback {
    void onBitmapReady(Bitmap blurred);
}
