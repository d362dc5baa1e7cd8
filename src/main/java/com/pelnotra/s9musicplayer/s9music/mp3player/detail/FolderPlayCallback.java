/*
 * Receives a folder's songs that were loaded for a tap in DetailFragment.playFromPosition and
 * plays them from the tapped position. If the player service has no instance yet, it starts the
 * service. It then posts a LoadFolderTask, bound to this callback, 200 ms later.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

import android.content.Intent;
import android.os.Handler;

import com.pelnotra.s9musicplayer.s9music.mp3player.data.SongsLoadListener;
import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_SongsMusicStruct;
import com.pelnotra.s9musicplayer.s9music.mp3player.ui_service.Service_MusicPlayer;

import java.util.ArrayList;

class FolderPlayCallback implements SongsLoadListener
{
	final int position;
	final DetailFragment fragment;

	FolderPlayCallback(DetailFragment fragment, int position)
	{
		this.fragment = fragment;
		this.position = position;
	}

	@Override
	public void onSongsLoaded(ArrayList<Enity_SongsMusicStruct> songs)
	{
		// add them to the playlist
		if (fragment.getActivity() != null)
		{
			if (Service_MusicPlayer.getInstance() != null)
			{
				Service_MusicPlayer.getInstance().setPlaylist(songs, position);
			}
			else
			{
				try
				{
					Intent intent = new Intent(fragment.getContext(), Service_MusicPlayer.class);
					fragment.getContext().startService(intent);
					Handler handler = new Handler();
					handler.postDelayed(new LoadFolderTask(this), 200);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}
	}
}
