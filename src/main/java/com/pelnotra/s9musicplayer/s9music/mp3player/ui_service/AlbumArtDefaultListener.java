/*
 * Shows the paused notification with loaded album art. When the art is null, it decodes the song
 * icon resource at 150 by 150 and passes the result to AlbumArtDefaultResultListener.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.ui_service;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.pelnotra.s9musicplayer.s9music.mp3player.R;
import com.pelnotra.s9musicplayer.s9music.mp3player.artwork.AlbumArtCallback;
import com.pelnotra.s9musicplayer.s9music.mp3player.artwork.ResourceBitmapTask;

class AlbumArtDefaultListener implements AlbumArtCallback {

    final Service_MusicPlayer player;
    AlbumArtDefaultListener( Service_MusicPlayer player) {
        this.player=player;
    }
    @Override
    public void onAlbumArtReady(Bitmap bitmap) {
        if(bitmap != null)
        {
            player.showPausedNotification(bitmap);
            return;
        }
        // A null bitmap leads to this fallback. Any paused notification for it then comes only
        // from the follow-up callback, not from here.
        Resources res = player.getResources();
        new ResourceBitmapTask(res,
                R.drawable.ico_item_song,
                150,
                150,
                new AlbumArtDefaultResultListener(this)).execute();;
    }
}
