/*
 * Last step of the artwork path: stores the blurred bitmap as the activity's background and shows
 * it in bgImage2, replacing the unblurred copy that BackgroundLoadCallback stored.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.screen_ui;

import android.graphics.Bitmap;

import com.pelnotra.s9musicplayer.s9music.mp3player.artwork.BlurBitmapCallback;

class BlurResultCallback implements BlurBitmapCallback {
    final BackgroundLoadCallback parent;

    BlurResultCallback(BackgroundLoadCallback loadCallback) {
        parent = loadCallback;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        parent.activity.background = bitmap;
        parent.activity.bgImage2.setImageBitmap(bitmap);
    }
}
