/*
 * On a click ClickThrottle allows, passes the first recent album and its slot's image view to the
 * owner's onAlbumImageClick.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

import android.view.View;

import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_AlbumMusicMusicStruct;
import com.pelnotra.s9musicplayer.s9music.mp3player.util.ClickThrottle;

class FirstAlbumIconClickListener implements View.OnClickListener {
    final AlbumFragment owner;

    FirstAlbumIconClickListener(AlbumFragment albumFragment) {
        this.owner = albumFragment;
    }

    @Override
    public void onClick(View view) {
        if (ClickThrottle.isClickAllowed()) {
            // get(0) throws IndexOutOfBoundsException if recentAlbums is empty; the image comes
            // from recentView1.
            Enity_AlbumMusicMusicStruct struct = owner.recentAlbums.get(0);
            owner.onAlbumImageClick(struct, owner.recentView1.getIconImg());
        }
    }
}
