/*
 * Receives album artwork and turns it into the main screen's blurred background. A non-null bitmap
 * is stored on the activity and blurred. A null one falls back to decoding the default background
 * drawable at 300 by 300, and that result goes to DefaultLoadCallback.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.screen_ui;

import android.graphics.Bitmap;

import com.pelnotra.s9musicplayer.s9music.mp3player.R;
import com.pelnotra.s9musicplayer.s9music.mp3player.artwork.AlbumArtCallback;
import com.pelnotra.s9musicplayer.s9music.mp3player.artwork.BlurBitmapTask;
import com.pelnotra.s9musicplayer.s9music.mp3player.artwork.ResourceBitmapTask;

class BackgroundLoadCallback implements AlbumArtCallback {
    final MainActivity activity;

    BackgroundLoadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAlbumArtReady(Bitmap bitmap) {
        if (bitmap != null) {
            // Stored before blurring, so the activity holds the unblurred image until
            // BlurResultCallback replaces it.
            activity.background = bitmap;
            (new BlurBitmapTask(bitmap, new BlurResultCallback(this))).execute(new String[0]);
        } else {
            (new ResourceBitmapTask(activity.getResources(), R.drawable.background_app, 300, 300, new DefaultLoadCallback(this))).execute(new String[0]);
        }
    }
}
