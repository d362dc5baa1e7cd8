/*
 * Runs ImageBlur.blurDownscaled on one bitmap in the background and passes the result to a
 * BlurBitmapCallback on the main thread. doInBackground calls decodeBlurred. onPostExecute casts
 * the result and calls deliverBitmap, which skips a null callback.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.artwork;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.pelnotra.s9musicplayer.s9music.mp3player.util.ImageBlur;

public class BlurBitmapTask extends AsyncTask {
    private Bitmap bitmap;
    private BlurBitmapCallback callback;

    public BlurBitmapTask(Bitmap bitmap, BlurBitmapCallback callback) {
        this.bitmap = bitmap;
        this.callback = callback;
    }

    protected Bitmap decodeBlurred(String... images) {
        // Whatever blurDownscaled returns, including null, reaches the callback unchanged.
        return ImageBlur.blurDownscaled(bitmap, 3);
    }

    protected void deliverBitmap(Bitmap blurred) {
        super.onPostExecute(blurred);

        if (callback != null) {
            callback.onBitmapReady(blurred);
        }
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        return decodeBlurred();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onPostExecute(Object result) {
        deliverBitmap((Bitmap)result);
    }
}
