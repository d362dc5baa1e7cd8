/*
 * On a click ClickThrottle allows, passes the second recent album and its slot's image view to the
 * owner's onAlbumImageClick.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

import android.view.View;

import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_AlbumMusicMusicStruct;
import com.pelnotra.s9musicplayer.s9music.mp3player.util.ClickThrottle;

class SecondAlbumIconClickListener implements View.OnClickListener {
    final AlbumFragment owner;

    SecondAlbumIconClickListener(AlbumFragment albumFragment) {
        this.owner = albumFragment;
    }

    @Override
    public void onClick(View view) {
        if (ClickThrottle.isClickAllowed()) {
            // get(1) throws IndexOutOfBoundsException with fewer than two recent albums; the image
            // comes from recentView2.
            Enity_AlbumMusicMusicStruct struct = owner.recentAlbums.get(1);
            owner.onAlbumImageClick(struct, owner.recentView2.getIconImg());
        }
    }
}
