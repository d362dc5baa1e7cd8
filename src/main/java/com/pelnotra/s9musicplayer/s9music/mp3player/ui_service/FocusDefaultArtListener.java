/*
 * Completes the focus-gain art reload when the app background resource was decoded directly. It
 * stores a non-null bitmap as album art and refreshes metadata in every case. It then restores
 * full volume if ducking is still set, and a null result keeps the previous art.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.ui_service;

import android.graphics.Bitmap;

import com.pelnotra.s9musicplayer.s9music.mp3player.artwork.ResourceBitmapCallback;

class FocusDefaultArtListener implements ResourceBitmapCallback  {
    final AudioFocusListener parent;

    FocusDefaultArtListener( AudioFocusListener parent)
    {
        this.parent=parent;
    }

    @Override
    public void onResourceBitmapReady(Bitmap bitmap) {
        if(bitmap != null){
            parent.player.albumArt = bitmap;
        }
        parent.player.updateMetadata();
        if (parent.player.ducked == true) {
            parent.player.ducked = false;
            parent.player.mediaPlayer.setVolume(1.0f, 1.0f);
        }
    }
}
