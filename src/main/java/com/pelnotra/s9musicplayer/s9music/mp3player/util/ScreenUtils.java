/*
 * Reads the display width from the context's resources, so it follows the current configuration.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.util;

import android.content.Context;

public class ScreenUtils {

    /**
     * Screen width in pixels.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
