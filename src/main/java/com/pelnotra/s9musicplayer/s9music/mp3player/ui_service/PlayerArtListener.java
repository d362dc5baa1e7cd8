/*
 * Stores a decoded resource bitmap as the player's album art when it is non-null, and refreshes
 * the metadata in both cases. A null result therefore keeps the previous art.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.ui_service;

import android.graphics.Bitmap;

import com.pelnotra.s9musicplayer.s9music.mp3player.artwork.ResourceBitmapCallback;

class PlayerArtListener implements ResourceBitmapCallback {
    final Service_MusicPlayer player;

    PlayerArtListener(Service_MusicPlayer player) {
        this.player=player;
    }
    @Override
    public void onResourceBitmapReady(Bitmap bitmap) {
        if(bitmap != null)
        {
            player.albumArt = bitmap;
        }
        player.updateMetadata();
    }
}
