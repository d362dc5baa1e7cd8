/*
 * Final stage of the playing-notification fallback. It shows the playing notification with the
 * decoded song icon through the parent's player, and does nothing when decoding returned null.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.ui_service;

import android.graphics.Bitmap;

import com.pelnotra.s9musicplayer.s9music.mp3player.artwork.ResourceBitmapCallback;

class DefaultArtResultListener implements ResourceBitmapCallback{
    final DefaultArtListener parent;

    DefaultArtResultListener(DefaultArtListener parent)
    {
        this.parent=parent;
    }
    @Override
    public void onResourceBitmapReady(Bitmap bitmap) {
        if(bitmap != null){
            parent.player.showPlayingNotification(bitmap);
        }
    }
}
