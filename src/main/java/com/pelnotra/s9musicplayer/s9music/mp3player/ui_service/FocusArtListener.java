/*
 * Receives album art reloaded after audio focus returns. A non-null bitmap becomes the player's
 * album art, the metadata is refreshed, and any ducking is undone at full volume. A null bitmap
 * instead starts decoding the app background resource at 300 by 300, and
 * FocusDefaultArtResultListener completes the same steps with that result.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.ui_service;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.pelnotra.s9musicplayer.s9music.mp3player.R;
import com.pelnotra.s9musicplayer.s9music.mp3player.artwork.AlbumArtCallback;
import com.pelnotra.s9musicplayer.s9music.mp3player.artwork.ResourceBitmapTask;

class FocusArtListener implements AlbumArtCallback {
    final AudioFocusListener parent;

    FocusArtListener(AudioFocusListener parent)
    {
        this.parent=parent;
    }
    @Override
    public void onAlbumArtReady(Bitmap bitmap) {
        if(bitmap != null)
        {
            parent.player.albumArt = bitmap;
            parent.player.updateMetadata();
            if (parent.player.ducked) {
                parent.player.ducked = false;
                parent.player.mediaPlayer.setVolume(1.0f, 1.0f);
            }
            return;
        }
        Resources res = parent.player.getResources();
        new ResourceBitmapTask(res,
                R.drawable.background_app,
                300,
                300,
                new FocusDefaultArtResultListener(this)
                ).execute();;
    }
}
