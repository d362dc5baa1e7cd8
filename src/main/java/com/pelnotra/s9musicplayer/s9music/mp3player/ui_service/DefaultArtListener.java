/*
 * Shows the playing notification with loaded album art. When the art is null, it decodes the song
 * icon resource at 150 by 150 and passes the result to DefaultArtResultListener.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.ui_service;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.pelnotra.s9musicplayer.s9music.mp3player.R;
import com.pelnotra.s9musicplayer.s9music.mp3player.artwork.AlbumArtCallback;
import com.pelnotra.s9musicplayer.s9music.mp3player.artwork.ResourceBitmapTask;

class DefaultArtListener implements AlbumArtCallback {
    final Service_MusicPlayer player;
    DefaultArtListener(Service_MusicPlayer player)
    {
        this.player=player;
    }
    @Override
    public void onAlbumArtReady(Bitmap bitmap) {
        if( bitmap != null) {
            player.showPlayingNotification(bitmap);
            return;
        }
        // The fallback runs as a separate task, so the notification appears only if its callback
        // delivers a non-null bitmap.
        Resources res = player.getResources();
        new ResourceBitmapTask(
                res,
                R.drawable.ico_item_song,
                150,
                150,
                new DefaultArtResultListener( this)).execute();
    }
}
