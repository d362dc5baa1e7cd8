/*
 * Makes a soft, small copy of a bitmap for backgrounds. It scales the source down, runs a
 * separable box blur (a row pass into a scratch array, then a column pass back into the pixel
 * array) and wraps the result in a new bitmap; nothing is kept between calls.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.util;

import android.graphics.Bitmap;

/**
 * Background blur: shrinks the bitmap, then box-blurs its pixels across and down.
 */
public class ImageBlur {
    private static final int RADIUS = 8;

    /**
     * Returns a new ARGB_8888 bitmap 1/factor the size of src; src is left as it is.
     */
    public static Bitmap blurDownscaled(Bitmap src, int factor) {
        // factor must be positive. Math.max keeps at least one pixel, so a 1080x1920 source at
        // factor 4 gives 270x480 and a 3-pixel-wide source gives width 1.
        int width = Math.max(1, src.getWidth() / factor);
        int height = Math.max(1, src.getHeight() / factor);
        Bitmap scaled = Bitmap.createScaledBitmap(src, width, height, true);
        int[] pixels = new int[width * height];
        scaled.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] temp = new int[pixels.length];
        // Row pass: height lines, each width pixels long with step 1, starting width apart.
        boxBlur(pixels, temp, width, height, 1, width);
        // Column pass over the row result: lines are height long with step width and start 1
        // apart. Input and output must be different arrays because the window later subtracts
        // input pixels it has already passed.
        boxBlur(temp, pixels, height, width, width, 1);
        Bitmap blurred = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        blurred.setPixels(pixels, 0, width, 0, 0, width, height);
        return blurred;
    }

    /**
     * Averages each pixel with RADIUS neighbours either side along one direction. A line runs
     * over length pixels step apart; lines start lineStep apart.
     */
    private static void boxBlur(int[] in, int[] out, int length, int lines, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            int a = 0, r = 0, g = 0, b = 0, count = 0;
            // The window starts as pixels 0..RADIUS, so the first output averages 9 pixels, or the
            // whole line if it is shorter.
            for (int i = 0; i <= RADIUS && i < length; i++) {
                int p = in[start + i * step];
                a += p >>> 24; r += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
                count++;
            }
            for (int i = 0; i < length; i++) {
                // Dividing by the live count keeps edges from darkening. At i=0 the window is
                // 0..8; by i=8 it is 0..16 (17 pixels); at i=9 it slides to 1..17.
                out[start + i * step] = ((a / count) << 24) | ((r / count) << 16) | ((g / count) << 8) | (b / count);
                int add = i + RADIUS + 1;
                if (add < length) {
                    int p = in[start + add * step];
                    a += p >>> 24; r += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
                    count++;
                }
                int remove = i - RADIUS;
                if (remove >= 0) {
                    int p = in[start + remove * step];
                    a -= p >>> 24; r -= (p >> 16) & 0xff; g -= (p >> 8) & 0xff; b -= p & 0xff;
                    count--;
                }
            }
        }
    }
}
