/*
 * Runnable posted shortly after the music service is started. When it runs, it passes the stored
 * song list and start position to the service if an instance exists by then. Otherwise it does
 * nothing.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.sup;

import com.pelnotra.s9musicplayer.s9music.mp3player.ui_service.Service_MusicPlayer;

import java.util.ArrayList;

/** Hands the playlist to the music service once it has been started. */
class DelayedSongPlayer implements Runnable {
    final View_PlaylistPlaying playlist;
    final ArrayList songs;
    final int position;

    DelayedSongPlayer(View_PlaylistPlaying playlist, ArrayList songs, int position) {
        this.playlist  = playlist;
        this.songs     = songs;
        this.position  = position;
    }

    @Override
    public void run() {
        if (Service_MusicPlayer.getInstance() != null) {
            Service_MusicPlayer.getInstance().setPlaylist(songs, position);
        }
    }
}
