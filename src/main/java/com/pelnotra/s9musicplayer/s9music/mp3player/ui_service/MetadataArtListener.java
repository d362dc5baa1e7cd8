/*
 * Fills a metadata builder supplied by the caller with artwork once a resource bitmap is ready. A
 * non-null bitmap replaces the player's album art, and that art is then written under the display
 * icon, album art and art keys.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.ui_service;

import android.graphics.Bitmap;
import android.support.v4.media.MediaMetadataCompat;

import com.pelnotra.s9musicplayer.s9music.mp3player.artwork.ResourceBitmapCallback;

class MetadataArtListener implements ResourceBitmapCallback {
    final Service_MusicPlayer player;
    final MediaMetadataCompat.Builder  builder;

    MetadataArtListener(Service_MusicPlayer player,MediaMetadataCompat.Builder  builder )
    {
        this.player=player;
        this.builder=builder;
    }
    @Override
    public void onResourceBitmapReady(Bitmap bitmap) {
        if(bitmap != null)
        {
            player.albumArt=bitmap;
        }
        // With a null bitmap the previous album art is written instead, so all three keys always
        // hold the same value.
        builder.putBitmap(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON, player.albumArt);
        builder.putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, player.albumArt);
        builder.putBitmap(MediaMetadataCompat.METADATA_KEY_ART, player.albumArt);
    }
}
