/*
 * Delayed step posted by TracksFragment.playSongs that gives the playlist and start position to
 * the music service after it has been started.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

import com.pelnotra.s9musicplayer.s9music.mp3player.ui_service.Service_MusicPlayer;

import java.util.ArrayList;

class TracksPlayRunnable implements Runnable {

    final TracksFragment fragment;

    final ArrayList songs;

    final int position;

    TracksPlayRunnable(TracksFragment fragment, ArrayList songs, int position) {
        this.fragment = fragment;
        this.songs = songs;
        this.position = position;
    }

    @Override
    public void run() {
        // If the service has still not been created after the delay, the playlist is dropped
        // without retrying.
        if (Service_MusicPlayer.getInstance() != null) {
            Service_MusicPlayer.getInstance().setPlaylist(songs, position);
        }
    }
}
