package com.pelnotra.s9musicplayer.s9music.mp3player.ui_service;

import android.graphics.Bitmap;

import com.pelnotra.s9musicplayer.s9music.mp3player.artwork.ResourceBitmapCallback;

/**
 * Stores a non-null bitmap as the service's album art, then always refreshes metadata through the
 * owning callback's service.
 */
class BitmapUpdateListener implements ResourceBitmapCallback {
    final ArtworkLoadCallback owner;
    
    BitmapUpdateListener(ArtworkLoadCallback o) {
        owner = o;
    }
    
    @Override
    public void onResourceBitmapReady(Bitmap bitmap) {
        if (bitmap != null) {
            owner.service.albumArt = bitmap;
        }
        // Always update metadata, keeping the previous album art if bitmap is null
        owner.service.updateMetadata();
    }
}
