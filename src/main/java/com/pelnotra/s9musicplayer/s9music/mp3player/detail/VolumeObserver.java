/*
 * Watches the content it is registered for and, on any change, moves EqualizerFragment's volume
 * seek bar to the current music-stream volume.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

public class VolumeObserver extends ContentObserver
{
	final EqualizerFragment	outer;

	@Override
	public boolean deliverSelfNotifications()
	{
		return super.deliverSelfNotifications();
	}

	VolumeObserver(EqualizerFragment outer, Handler handler)
	{
		super(handler);
		this.outer = outer;
	}

	@Override
	public void onChange(boolean selfChange)
	{
		super.onChange(selfChange);
		// Skipped until both the audio manager and the seek bar exist.
		if (outer.audioManager != null && outer.volumeSeekBar != null)
		{
			outer.volumeSeekBar.setProgress(outer.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
		}
	}
}
