package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

import android.view.View;

import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_AlbumMusicMusicStruct;
import com.pelnotra.s9musicplayer.s9music.mp3player.util.ClickThrottle;

/**
 * When its slot is clicked, plays the third album in the owner's sorted recent albums. Clicks that
 * ClickThrottle rejects are ignored.
 */
class ThirdAlbumClickListener implements View.OnClickListener {
    final AlbumFragment owner;

    ThirdAlbumClickListener(AlbumFragment albumFragment) {
        this.owner = albumFragment;
    }

    @Override
    public void onClick(View view) {
        if (ClickThrottle.isClickAllowed()) {
            // recentAlbums needs at least three entries, or get(2) throws
            // IndexOutOfBoundsException.
            Enity_AlbumMusicMusicStruct struct = owner.recentAlbums.get(2);
            owner.playAlbum(struct);
        }
    }
}
