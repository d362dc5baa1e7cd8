/*
 * Receives album art that a background load decoded; the bitmap may be null.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.artwork;

import android.graphics.Bitmap;

public interface AlbumArtCallback {
    void onAlbumArtReady(Bitmap albumArt);
}
