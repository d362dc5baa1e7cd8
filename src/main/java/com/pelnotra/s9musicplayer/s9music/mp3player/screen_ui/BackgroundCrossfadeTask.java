/*
 * Blurs a bitmap off the main thread and then cross-fades it in as the activity background,
 * alternating between two stacked image views. The activity's nextBackground says which view gets
 * the next image and is flipped after each swap. When the detail fragment is visible, it gets the
 * same bitmap.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.screen_ui;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.pelnotra.s9musicplayer.s9music.mp3player.util.ImageBlur;

class BackgroundCrossfadeTask extends AsyncTask<Object, Object, Object> {
    final MainActivity activity;
    Bitmap blurred;
    final Bitmap source;

    BackgroundCrossfadeTask(MainActivity activity, Bitmap bitmap) {
        super();
        this.activity = activity;
        source = bitmap;
    }

    @Override
    protected Object doInBackground(Object... params) {
        // Runs on the worker thread; the result is passed through the field, and the return value
        // is always null.
        blurred = ImageBlur.blurDownscaled(source, 3);
        return null;
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        activity.background = blurred;
        // Clearing both views' animations first stops an unfinished earlier fade from running
        // against the new one.
        activity.bgImage1.clearAnimation();
        activity.bgImage2.clearAnimation();
        // cross-fade: show the new image on the view that is currently hidden
        if (activity.nextBackground == 1) {
            activity.bgImage1.setImageBitmap(blurred);
            activity.bgImage1.startAnimation(activity.fadeInAnimation);
            activity.bgImage2.startAnimation(activity.fadeOutAnimation);
            activity.nextBackground = 2;
        } else {
            activity.bgImage2.setImageBitmap(blurred);
            activity.bgImage2.startAnimation(activity.fadeInAnimation);
            activity.bgImage1.startAnimation(activity.fadeOutAnimation);
            activity.nextBackground = 1;
        }
        if (activity.detailFragment != null && activity.detailFragment.isVisible()) {
            activity.detailFragment.crossfadeBackground(activity.background);
        }
    }
}
