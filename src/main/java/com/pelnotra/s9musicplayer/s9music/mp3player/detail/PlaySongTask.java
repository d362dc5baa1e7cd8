/*
 * Hands the fragment's current song list and the chosen position to the music service as its
 * playlist. If no service instance exists, nothing happens.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

import com.pelnotra.s9musicplayer.s9music.mp3player.ui_service.Service_MusicPlayer;

class PlaySongTask implements Runnable {
    final DetailFragment owner;
    final int position;

    PlaySongTask(DetailFragment owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void run() {
        if (Service_MusicPlayer.getInstance() != null)
            Service_MusicPlayer.getInstance().setPlaylist(this.owner.songs, this.position);
    }
}
