/*
 * Delayed retry that reloads the artist's songs through its ArtistPlayCallback's fragment and
 * passes them to a new ArtistRetryCallback.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

import com.pelnotra.s9musicplayer.s9music.mp3player.data.MediaHelper;

class ArtistRetryRunnable implements Runnable
{
	final ArtistPlayCallback parent;

	ArtistRetryRunnable(ArtistPlayCallback parent)
	{
		this.parent = parent;
	}

	@Override
	public void run()
	{
		// add them to the playlist
		MediaHelper.loadArtistSongs(parent.fragment.getActivity(), parent.fragment.artist.getStrArtist(),
				new ArtistRetryCallback(this));

	}
}
