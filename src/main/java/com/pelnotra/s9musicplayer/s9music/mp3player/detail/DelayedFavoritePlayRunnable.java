/*
 * Runs once the delay posted by FavoriteTabFragment.playSongs has passed. It makes the stored
 * songs the playlist, starting at the stored position. If the service still has no instance, the
 * songs are silently dropped.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

import com.pelnotra.s9musicplayer.s9music.mp3player.ui_service.Service_MusicPlayer;

import java.util.ArrayList;

class DelayedFavoritePlayRunnable implements Runnable {
    final FavoriteTabFragment fragment;
    final ArrayList songs;
    final int position;

    DelayedFavoritePlayRunnable(FavoriteTabFragment favoriteTabFragment, ArrayList arrayList, int i) {
        this.fragment = favoriteTabFragment;
        this.songs = arrayList;
        this.position = i;
    }

    @Override
    public void run() {
        if (Service_MusicPlayer.getInstance() != null) {
            Service_MusicPlayer.getInstance().setPlaylist(songs, position);
        }
    }
}
