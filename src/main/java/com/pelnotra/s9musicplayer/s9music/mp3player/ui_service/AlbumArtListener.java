/*
 * Shows the paused notification with a decoded resource bitmap once it is ready. A null bitmap is
 * ignored, so this callback shows no notification.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.ui_service;

import android.graphics.Bitmap;

import com.pelnotra.s9musicplayer.s9music.mp3player.artwork.ResourceBitmapCallback;

class AlbumArtListener implements ResourceBitmapCallback{
    final Service_MusicPlayer player;
    AlbumArtListener(Service_MusicPlayer player)
    {
        this.player=player;
    }
    @Override
    public void onResourceBitmapReady(Bitmap bitmap) {
        if(bitmap != null){
            player.showPausedNotification(bitmap);
        }
    }
}
