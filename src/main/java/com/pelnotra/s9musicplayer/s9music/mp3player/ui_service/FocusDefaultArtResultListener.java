/*
 * Last step of the focus-gain chain, after album art failed and the background resource was
 * decoded. It reaches the player through two parent links and stores a non-null bitmap. It
 * refreshes metadata even when the bitmap is null, then clears ducking at full volume.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.ui_service;

import android.graphics.Bitmap;

import com.pelnotra.s9musicplayer.s9music.mp3player.artwork.ResourceBitmapCallback;

class FocusDefaultArtResultListener implements ResourceBitmapCallback {
    final FocusArtListener parent;

    FocusDefaultArtResultListener(FocusArtListener parent) {
        this.parent=parent;
    }
    @Override
    public void onResourceBitmapReady(Bitmap bitmap) {
        if( bitmap != null){
            parent.parent.player.albumArt = bitmap;
        }
        parent.parent.player.updateMetadata();
        if (parent.parent.player.ducked == true) {
            parent.parent.player.ducked = false;
            parent.parent.player.mediaPlayer.setVolume(1.0f, 1.0f);
        }
    }
}
