package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

import com.pelnotra.s9musicplayer.s9music.mp3player.data.AlbumSongsCallback;
import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_SongsMusicStruct;
import com.pelnotra.s9musicplayer.s9music.mp3player.ui_service.Service_MusicPlayer;

import java.util.ArrayList;

class PositionPlayCallback implements AlbumSongsCallback
{
	final int position;
	final DetailFragment fragment;

	PositionPlayCallback(DetailFragment fragment, int position)
	{
		this.fragment = fragment;
		this.position = position;
	}

	/**
	 * Starts the reloaded album songs at the tapped position. The songs are dropped if the service
	 * stopped while they loaded.
	 */
	@Override
	public void onSongsLoaded(ArrayList<Enity_SongsMusicStruct> songs)
	{
		// add them to the playlist
		if (Service_MusicPlayer.getInstance() != null)
		{
			Service_MusicPlayer.getInstance().setPlaylist(songs, position);
		}
	}
}
