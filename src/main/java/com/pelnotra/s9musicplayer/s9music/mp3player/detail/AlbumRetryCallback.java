/*
 * Receives album songs reloaded by AlbumRetryRunnable and passes them to the player service.
 * Playback starts at the position stored in that runnable.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

import com.pelnotra.s9musicplayer.s9music.mp3player.data.AlbumSongsCallback;
import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_SongsMusicStruct;
import com.pelnotra.s9musicplayer.s9music.mp3player.ui_service.Service_MusicPlayer;

import java.util.ArrayList;

class AlbumRetryCallback implements AlbumSongsCallback
{
	/**
	 * The runnable that scheduled this load; only its position field is read, and only after the
	 * songs arrive.
	 */
	final AlbumRetryRunnable runnable;

	AlbumRetryCallback(AlbumRetryRunnable runnable)
	{
		this.runnable = runnable;
	}

	@Override
	public void onSongsLoaded(ArrayList<Enity_SongsMusicStruct> songs)
	{
		// add them to the playlist, unless the service stopped while they loaded
		if (Service_MusicPlayer.getInstance() != null)
		{
			Service_MusicPlayer.getInstance().setPlaylist(songs, runnable.position);
		}
	}
}
