package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

import android.view.View;

import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_AlbumMusicMusicStruct;
import com.pelnotra.s9musicplayer.s9music.mp3player.util.ClickThrottle;

/**
 * On a click ClickThrottle allows, passes the third recent album and its slot's image view to the
 * owner's onAlbumImageClick.
 */
class ThirdAlbumIconClickListener implements View.OnClickListener {
    final AlbumFragment owner;

    ThirdAlbumIconClickListener(AlbumFragment albumFragment) {
        this.owner = albumFragment;
    }

    @Override
    public void onClick(View view) {
        if (ClickThrottle.isClickAllowed()) {
            // get(2) throws IndexOutOfBoundsException with fewer than three recent albums; the
            // image comes from recentView3.
            Enity_AlbumMusicMusicStruct struct = owner.recentAlbums.get(2);
            owner.onAlbumImageClick(struct, owner.recentView3.getIconImg());
        }
    }
}
