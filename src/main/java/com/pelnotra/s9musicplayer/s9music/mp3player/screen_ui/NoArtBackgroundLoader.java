/*
 * Reacts to the decoded no-artwork resource bitmap. The activity's background field and its second
 * image view are the shared state: the loader writes the field at once, and the applier it creates
 * writes both the field and the view when the blur is done.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.screen_ui;

import android.graphics.Bitmap;

import com.pelnotra.s9musicplayer.s9music.mp3player.artwork.BlurBitmapTask;
import com.pelnotra.s9musicplayer.s9music.mp3player.artwork.ResourceBitmapCallback;

/** ResourceBitmapCallback for MainActivity. When the resource bitmap is ready,
 *  submits an async blur task and applies the result. */
class NoArtBackgroundLoader implements ResourceBitmapCallback {
    final MainActivity activity;
    NoArtBackgroundLoader(MainActivity activity) { this.activity = activity; }

    @Override
    public void onResourceBitmapReady(Bitmap bitmap) {
        // A null resource bitmap is ignored, so the background and the image view keep their old
        // contents.
        if (bitmap != null) {
            // The unblurred bitmap is stored first, and the applier replaces it with the blurred
            // one when the task finishes.
            activity.background = bitmap;
            // Each call starts its own task with a fresh applier; if calls overlap, whichever task
            // finishes last decides the background.
            new BlurBitmapTask(bitmap, new NoArtBackgroundApplier(this)).execute();
        }
    }
}
