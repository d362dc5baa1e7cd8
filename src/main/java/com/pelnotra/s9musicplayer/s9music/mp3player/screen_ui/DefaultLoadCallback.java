/*
 * Fallback branch of the background path: takes the bitmap decoded from the default drawable,
 * stores it on the activity and blurs it, handing the result to ArtViewUpdater.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.screen_ui;

import android.graphics.Bitmap;

import com.pelnotra.s9musicplayer.s9music.mp3player.artwork.BlurBitmapTask;
import com.pelnotra.s9musicplayer.s9music.mp3player.artwork.ResourceBitmapCallback;

class DefaultLoadCallback implements ResourceBitmapCallback {
    final BackgroundLoadCallback parent;

    DefaultLoadCallback(BackgroundLoadCallback loadCallback) {
        parent = loadCallback;
    }

    @Override
    public void onResourceBitmapReady(Bitmap bitmap) {
        // A null decode leaves the activity's background unchanged and starts no blur.
        if (bitmap != null) {
            parent.activity.background = bitmap;
            (new BlurBitmapTask(bitmap, new ArtViewUpdater(this))).execute(new String[0]);
        }
    }
}
