/*
 * Decodes one album's cover from the media store in the background and hands it to an
 * AlbumArtCallback on the main thread. doInBackground calls loadAlbumArt. That method reads the
 * image size first, picks a power-of-two sample size, decodes, then scales to the exact requested
 * width and height. onPostExecute passes that bitmap, or null on failure, to deliverAlbumArt.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.artwork;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.io.IOException;

public class AlbumArtTask extends AsyncTask {
    private AlbumArtCallback callback;
    private Context context;
    private Uri albumArtUri = Uri.parse("content://media/external/audio/albumart");
    private long albumId;
    private int width;
    private int height;
    private BitmapFactory.Options sampleOptions = new BitmapFactory.Options();
    private BitmapFactory.Options spareOptions = new BitmapFactory.Options();

    public AlbumArtTask(Context context, long albumId, int width, int height, AlbumArtCallback callback) {
        this.callback = callback;
        this.context = context;
        this.albumId = albumId;
        this.width = width;
        this.height = height;
        // RGB_565 stores two bytes per pixel and no alpha, half the memory of ARGB_8888.
        sampleOptions.inPreferredConfig = Bitmap.Config.RGB_565;
        sampleOptions.inDither = false;
        spareOptions.inPreferredConfig = Bitmap.Config.RGB_565;
        spareOptions.inDither = false;
    }

    protected Bitmap loadAlbumArt(String... images) {
        ParcelFileDescriptor fd = null;
        Bitmap bitmap = null;

        try {
            Uri uri = ContentUris.withAppendedId(albumArtUri, albumId);

            if (uri != null) {
                ContentResolver res = context.getContentResolver();

                try {
                    // openFileDescriptor throws FileNotFoundException when the album has no art,
                    // which leaves bitmap null; the finally block closes the descriptor on every
                    // path.
                    fd = res.openFileDescriptor(uri, "r");

                    // A bounds-only decode fills outWidth and outHeight without allocating pixels,
                    // so the sample size can be picked before the real decode.
                    sampleOptions.inJustDecodeBounds = true;
                    BitmapFactory.decodeFileDescriptor(fd.getFileDescriptor(), null, sampleOptions);

                    // Example: a 1000x800 source with width 200 and height 200 gives halves of
                    // 500x400. One doubling gives sample size 2 and halves of 250x200. The loop
                    // then stops, since 200 is not above 200, so the decoded image is about
                    // 500x400.
                    int halfWidth = sampleOptions.outWidth >> 1;
                    int halfHeight = sampleOptions.outHeight >> 1;

                    int sampleSize = 1;

                    // Doubling continues only while both halves exceed the target, so sampling
                    // stops before either decoded dimension would reach the target or fall below
                    // it.
                    while(halfWidth > width && halfHeight > height) {
                        sampleSize <<= 1;
                        halfWidth >>= 1;
                        halfHeight >>= 1;
                    }

                    sampleOptions.inSampleSize = sampleSize;
                    sampleOptions.inJustDecodeBounds = false;

                    bitmap = BitmapFactory.decodeFileDescriptor(fd.getFileDescriptor(), null, sampleOptions);

                    // After the real decode, outWidth and outHeight hold the decoded size; any
                    // mismatch is scaled to exactly width by height, so a 500x400 decode with a
                    // 200x200 target becomes 200x200 and loses its aspect ratio.
                    if (bitmap != null && (sampleOptions.outWidth != width || sampleOptions.outHeight != height)) {
                        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);

                        // createScaledBitmap can return its input unchanged; recycling only a
                        // distinct source keeps the returned bitmap usable.
                        if (scaledBitmap != bitmap) {
                            bitmap.recycle();
                            bitmap = scaledBitmap;
                        }
                    }
                } catch (FileNotFoundException e) {
                    // Do Nothing
                } finally {
                    if (fd != null) {
                        try {
                            fd.close();
                        } catch (IOException ignored) {}
                    }
                }
            }
        } catch (Exception e) {
            // Any other failure returns null, so the callback must handle a missing bitmap.
            e.printStackTrace();
            return null;
        }

        return bitmap;
    }

    protected void deliverAlbumArt(Bitmap albumArt) {
        super.onPostExecute(albumArt);

        if (callback != null) {
            callback.onAlbumArtReady(albumArt);
        }
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        return loadAlbumArt();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onPostExecute(Object result) {
        deliverAlbumArt((Bitmap)result);
    }
}
