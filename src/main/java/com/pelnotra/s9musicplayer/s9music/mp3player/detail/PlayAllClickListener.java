/*
 * On a click ClickThrottle allows, plays the whole favorites list from its first song through the
 * fragment's playSongs.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

import android.view.View;

import com.pelnotra.s9musicplayer.s9music.mp3player.util.ClickThrottle;

class PlayAllClickListener implements View.OnClickListener {
    final FavoriteTabFragment fragment;

    PlayAllClickListener(FavoriteTabFragment favoriteTabFragment) {
        this.fragment = favoriteTabFragment;
    }

    @Override
    public void onClick(View view) {
        if (ClickThrottle.isClickAllowed()) {
            fragment.playSongs(fragment.favorites, 0);
        }
    }
}
