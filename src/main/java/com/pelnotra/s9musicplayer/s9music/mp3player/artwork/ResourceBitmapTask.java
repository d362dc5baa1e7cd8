/*
 * Decodes a drawable resource at reduced resolution in the background and hands it to a
 * ResourceBitmapCallback on the main thread. loadResource first decodes only the bounds.
 * calculateInSampleSize then picks a power-of-two sample size from the requested width and height,
 * and loadResource decodes for real. Any exception yields null.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.artwork;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

public class ResourceBitmapTask extends AsyncTask {
    private ResourceBitmapCallback callback;
    private Resources resources;
    private int resId;
    private int reqWidth;
    private int reqHeight;

    public ResourceBitmapTask(Resources resources, int resId, int reqWidth, int reqHeight, ResourceBitmapCallback callback) {
        this.callback = callback;
        this.resources = resources;
        this.resId = resId;
        this.reqWidth = reqWidth;
        this.reqHeight = reqHeight;
    }

    /**
     * Example: a 2000x1600 source with a 300x300 request gives halves of 1000x800. Divided by 2
     * they are 500x400 and pass, so the size doubles to 4. Divided by 4 they are 250x200 and fail,
     * so 4 is returned and the image decodes at 500x400.
     */
    private int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;

        // A source that fits within the request in both dimensions keeps sample size 1.
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) > reqHeight && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    protected Bitmap loadResource(String... images) {
        Bitmap bitmap = null;

        try {
            // First decode with inJustDecodeBounds=true to check dimensions
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(resources, resId, options);

            options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
            options.inJustDecodeBounds = false;

            // Unlike AlbumArtTask, nothing rescales the result, so it can stay larger than
            // reqWidth by reqHeight.
            bitmap = BitmapFactory.decodeResource(resources, resId, options);
        } catch(Exception e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    protected void deliverResource(Bitmap bitmap) {
        super.onPostExecute(bitmap);

        if (callback != null) {
            callback.onResourceBitmapReady(bitmap);
        }
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        return loadResource();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onPostExecute(Object result) {
        deliverResource((Bitmap)result);
    }
}
