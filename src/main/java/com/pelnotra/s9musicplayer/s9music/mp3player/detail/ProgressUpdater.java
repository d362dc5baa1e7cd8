/*
 * A self-rescheduling one-second tick that copies the player's position into PlayingFragment's
 * elapsed time and seek bar.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

import com.pelnotra.s9musicplayer.s9music.mp3player.ui_service.Service_MusicPlayer;

class ProgressUpdater
		implements Runnable {
	final PlayingFragment outer;

	ProgressUpdater(PlayingFragment playingfragment) {

		this.outer = playingfragment;

	}

	public void run() {

		// If any check fails, the loop ends without reposting, so it must be posted again to
		// restart.
		if (Service_MusicPlayer.getInstance() != null

				&& Service_MusicPlayer.getInstance().mediaPlayer != null

				&& !outer.seeking

				&& Service_MusicPlayer.getInstance().isPlaying())

		{

			outer.currentPosition = Service_MusicPlayer.getInstance().mediaPlayer.getCurrentPosition();

			outer.updateElapsedTime();

			// Progress is set in milliseconds, so the bar's scale has to be in milliseconds too.
			outer.seekBar.setProgress((int) outer.currentPosition);

			outer.handler.postDelayed(this, 1000L);

		}

	}

}
