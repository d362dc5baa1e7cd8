/*
 * Receives the result of an album art load for the service: a non-null bitmap becomes the
 * service's stored art and is pushed into the session metadata through updateMetadata.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.ui_service;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.pelnotra.s9musicplayer.s9music.mp3player.R;
import com.pelnotra.s9musicplayer.s9music.mp3player.artwork.AlbumArtCallback;
import com.pelnotra.s9musicplayer.s9music.mp3player.artwork.ResourceBitmapTask;

class ArtworkLoadCallback implements AlbumArtCallback {
    final Service_MusicPlayer service;

    ArtworkLoadCallback(Service_MusicPlayer service) {
        this.service = service;
    }

    @Override
    public void onAlbumArtReady(Bitmap bitmap) {
        if (bitmap != null) {
            this.service.albumArt = bitmap;
            this.service.updateMetadata();
        } else {
            // A null result starts a 300x300 load of the bundled background_app drawable, reported
            // to a BitmapUpdateListener built around this callback.
            Resources resources = this.service.getResources();
            (new ResourceBitmapTask(resources, R.drawable.background_app, 300, 300, new BitmapUpdateListener(this))).execute();
        }

    }
}
