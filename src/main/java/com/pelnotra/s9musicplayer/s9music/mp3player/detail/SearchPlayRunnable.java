/*
 * Delayed step that hands a playlist and its start position to the running music service.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

import com.pelnotra.s9musicplayer.s9music.mp3player.ui_service.Service_MusicPlayer;

import java.util.ArrayList;

class SearchPlayRunnable implements Runnable {

    final AllSongsFragment fragment;

    final ArrayList songs;

    final int position;

    SearchPlayRunnable(AllSongsFragment fragment, ArrayList songs, int position) {
        this.fragment = fragment;
        this.songs = songs;
        this.position = position;
    }

    @Override
    public void run() {
        // If no service instance exists yet when this runs, the playlist is not delivered and no
        // retry is made.
        if (Service_MusicPlayer.getInstance() != null) {
            Service_MusicPlayer.getInstance().setPlaylist(songs, position);
        }
    }
}
