/*
 * Runnable that hands a folder's song list to the music service as its playlist, starting at index
 * 0.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

import com.pelnotra.s9musicplayer.s9music.mp3player.ui_service.Service_MusicPlayer;

import java.util.ArrayList;

class FolderSongsPlayRunnable implements Runnable {
    final FolderSongsStartCallback parent;
    /**
     * Raw ArrayList, passed unchanged to setPlaylist.
     */
    final ArrayList songs;

    FolderSongsPlayRunnable(FolderSongsStartCallback parent, ArrayList songs) {
        this.parent = parent;
        this.songs = songs;
    }

    @Override
    public void run() {
        // If the service still isn't up after the delay, the songs are dropped and nothing plays.
        if (Service_MusicPlayer.getInstance() != null) {
            // Index 0 starts playback from the first song of the list.
            Service_MusicPlayer.getInstance().setPlaylist(songs, 0);
        }
    }
}
