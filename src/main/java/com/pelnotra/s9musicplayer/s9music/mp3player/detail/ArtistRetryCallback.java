/*
 * Hands artist songs reloaded after the service start to the player service. The start index comes
 * from the ArtistPlayCallback that scheduled the retry.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

import com.pelnotra.s9musicplayer.s9music.mp3player.data.ArtistSongsCallback;
import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_SongsMusicStruct;
import com.pelnotra.s9musicplayer.s9music.mp3player.ui_service.Service_MusicPlayer;

import java.util.ArrayList;

class ArtistRetryCallback implements ArtistSongsCallback
{
	final ArtistRetryRunnable parent;

	ArtistRetryCallback(ArtistRetryRunnable parent)
	{
		this.parent = parent;
	}

	@Override
	public void onSongsLoaded(ArrayList<Enity_SongsMusicStruct> songs)
	{
		// add them to the playlist
		if (Service_MusicPlayer.getInstance() != null)
		{
			// parent.parent is the original ArtistPlayCallback, so this is the row that was
			// tapped.
			Service_MusicPlayer.getInstance().setPlaylist(songs, parent.parent.position);
		}
	}
}
