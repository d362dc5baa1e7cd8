/*
 * When its slot is clicked, plays the second album in the owner's sorted recent albums. Clicks
 * that ClickThrottle rejects are ignored.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

import android.view.View;

import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_AlbumMusicMusicStruct;
import com.pelnotra.s9musicplayer.s9music.mp3player.util.ClickThrottle;

class SecondAlbumClickListener implements View.OnClickListener {
    final AlbumFragment owner;

    SecondAlbumClickListener(AlbumFragment albumFragment) {
        this.owner = albumFragment;
    }

    @Override
    public void onClick(View view) {
        if (ClickThrottle.isClickAllowed()) {
            // recentAlbums needs at least two entries, or get(1) throws IndexOutOfBoundsException.
            Enity_AlbumMusicMusicStruct struct = owner.recentAlbums.get(1);
            owner.playAlbum(struct);
        }
    }
}
