/*
 * Plays the favorites list from the tapped row. The row index is used directly as the song's index
 * in favorites.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

import com.pelnotra.s9musicplayer.s9music.mp3player.adapter.ItemClickListener;

class FavoriteItemClickListener implements ItemClickListener {
    final FavoriteTabFragment fragment;

    FavoriteItemClickListener(FavoriteTabFragment favoriteTabFragment) {
        this.fragment = favoriteTabFragment;
    }

    @Override
    public void onItemClick(int i) {
        fragment.playSongs(fragment.favorites, i);
    }
}
