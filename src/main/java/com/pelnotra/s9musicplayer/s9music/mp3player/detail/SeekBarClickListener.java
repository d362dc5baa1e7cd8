/*
 * Click handler on the player's seek bar that seeks the service's MediaPlayer to the bar's
 * progress, then refreshes the elapsed time.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

import android.view.View;

import com.pelnotra.s9musicplayer.s9music.mp3player.ui_service.Service_MusicPlayer;
import com.pelnotra.s9musicplayer.s9music.mp3player.util.ClickThrottle;

/**
 * Seeks to the seek bar's current progress on click. Rapid repeat clicks are dropped by the
 * throttle.
 */
class SeekBarClickListener implements View.OnClickListener {
	final PlayingFragment player;

	SeekBarClickListener(PlayingFragment player) {
		this.player = player;
	}

	@Override
	public void onClick(View v) {
		if (!ClickThrottle.isClickAllowed()) {
			return;
		}

		// Without a running service the click does nothing.
		if (Service_MusicPlayer.getInstance() != null) {
			// Progress goes straight to seekTo, so the bar must be kept in the player's position
			// units.
			Service_MusicPlayer.getInstance().mediaPlayer.seekTo(player.seekBar.getProgress());
			// Refreshes the elapsed time right after seeking so the display matches the new
			// position.
			player.updateElapsedTime();
		}
	}
}
