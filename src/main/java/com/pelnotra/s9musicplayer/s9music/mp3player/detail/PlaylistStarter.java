/*
 * Deferred task that gives the music service a song list and a start position; if no service
 * instance exists when it runs, it does nothing.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

import com.pelnotra.s9musicplayer.s9music.mp3player.ui_service.Service_MusicPlayer;

import java.util.ArrayList;

class PlaylistStarter implements Runnable {
	final PlayingFragment owner;
	final ArrayList songs;
	final int position;

	PlaylistStarter(PlayingFragment player, ArrayList songs, int position) {
		owner = player;
		this.songs = songs;
		this.position = position;
	}

	@Override
	public void run() {
		if (Service_MusicPlayer.getInstance() != null) {
			Service_MusicPlayer.getInstance().setPlaylist(songs, position);
		}
	}
}
