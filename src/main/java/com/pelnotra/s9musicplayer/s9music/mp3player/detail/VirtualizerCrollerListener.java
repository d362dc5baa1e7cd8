/*
 * Sends a rotary control's progress to the playback service as the virtualizer strength, but only
 * while the saved equalizer setting is on. The start and stop tracking events do nothing.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

import com.pelnotra.s9musicplayer.s9music.mp3player.callbacks.CrollerListener;
import com.pelnotra.s9musicplayer.s9music.mp3player.cus_view.CustomView_Croller;
import com.pelnotra.s9musicplayer.s9music.mp3player.ui_service.Service_MusicPlayer;
import com.pelnotra.s9musicplayer.s9music.mp3player.util.AppSettings;

class VirtualizerCrollerListener implements CrollerListener
{
	/**
	 * The fragment's context is read on every change to check the saved equalizer setting.
	 */
	final EqualizerFragment	outer;

	VirtualizerCrollerListener(EqualizerFragment fragment) { outer = fragment; }

	@Override
	public void onStartTracking(CustomView_Croller croller)
	{
	}

	@Override
	public void onProgressChanged(CustomView_Croller croller, int progress)
	{
		// The value is dropped, not kept for later, when the equalizer is off or no service
		// instance exists.
		if (AppSettings.isEqualizerEnabled(outer.getContext()) && Service_MusicPlayer.getInstance() != null)
			Service_MusicPlayer.getInstance().setVirtualizerStrength(progress);
	}

	@Override
	public void onStopTracking(CustomView_Croller croller)
	{
	}
}
