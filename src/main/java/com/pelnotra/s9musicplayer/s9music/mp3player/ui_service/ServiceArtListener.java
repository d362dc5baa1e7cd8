/*
 * Shows the playing notification with a decoded resource bitmap once it is ready. A null bitmap
 * produces no notification from this callback.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.ui_service;

import android.graphics.Bitmap;

import com.pelnotra.s9musicplayer.s9music.mp3player.artwork.ResourceBitmapCallback;

class ServiceArtListener implements ResourceBitmapCallback {
    final Service_MusicPlayer player;


    ServiceArtListener(Service_MusicPlayer player) {
        this.player=player;
    }
    @Override
    public void onResourceBitmapReady(Bitmap bitmap) {
        if(bitmap != null)
        {
            player.showPlayingNotification(bitmap);
        };
    }
}
