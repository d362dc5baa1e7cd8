/*
 * Delayed retry that DetailFragment.playFromPosition posts after starting the player service. When
 * it runs, it reloads the fragment's album songs and hands them to an AlbumRetryCallback bound to
 * this runnable.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

import com.pelnotra.s9musicplayer.s9music.mp3player.data.MediaHelper;
import com.pelnotra.s9musicplayer.s9music.mp3player.ui_service.Service_MusicPlayer;

class AlbumRetryRunnable implements Runnable
{
	final DetailFragment fragment;
	final int position;

	AlbumRetryRunnable(DetailFragment fragment, int position)
	{
		this.fragment = fragment;
		this.position = position;
	}

	@Override
	public void run()
	{
		// add them to the playlist
		if (Service_MusicPlayer.getInstance() != null)
		{
			MediaHelper.loadAlbumSongs(fragment.getActivity(), fragment.album.getIdAlbum(),
					new AlbumRetryCallback(this));

		}
	}
}
