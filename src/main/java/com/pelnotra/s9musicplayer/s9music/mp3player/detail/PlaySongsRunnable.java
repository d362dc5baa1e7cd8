/*
 * Delayed step of PlaylistFragment.onPlayClicked: 200 ms after startService, it gives the songs to
 * Service_MusicPlayer from index 0, or passes nothing if the instance still does not exist.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

import com.pelnotra.s9musicplayer.s9music.mp3player.ui_service.Service_MusicPlayer;

import java.util.ArrayList;

class PlaySongsRunnable implements Runnable {
    final PlaylistFragment fragment;
    final ArrayList songs;
    PlaySongsRunnable(PlaylistFragment fragment, ArrayList songs) { this.fragment = fragment; this.songs = songs; }
    @Override
    public void run() {
        if (Service_MusicPlayer.getInstance() != null) {
            Service_MusicPlayer.getInstance().setPlaylist(songs, 0);
        }
    }
}
