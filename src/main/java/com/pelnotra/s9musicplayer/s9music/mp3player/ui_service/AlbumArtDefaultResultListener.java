/*
 * Final stage of the paused-notification fallback. Once the song icon resource is decoded, it
 * shows the paused notification through the parent's player. A null result shows nothing.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.ui_service;

import android.graphics.Bitmap;

import com.pelnotra.s9musicplayer.s9music.mp3player.artwork.ResourceBitmapCallback;

class AlbumArtDefaultResultListener implements ResourceBitmapCallback{
    final AlbumArtDefaultListener parent;

    AlbumArtDefaultResultListener(AlbumArtDefaultListener parent)
    {
        this.parent=parent;
    }
    @Override
    public void onResourceBitmapReady(Bitmap bitmap) {
        if(bitmap != null){
            parent.player.showPausedNotification(bitmap);
        }
    }
}
