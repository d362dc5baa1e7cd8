/*
 * Seek bar listener for the player. It sets PlayingFragment.seeking while the user drags, seeks
 * the service's MediaPlayer on release and restarts the fragment's progressUpdater on its handler.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

import android.widget.SeekBar;

import com.pelnotra.s9musicplayer.s9music.mp3player.ui_service.Service_MusicPlayer;

/**
 * Seeks only when the user releases the bar. Progress changes during the drag are ignored.
 */
class SongSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	/**
	 * The fragment whose seeking flag, seekBar, handler and progressUpdater this listener uses.
	 */
	final PlayingFragment player;

	SongSeekBarListener(PlayingFragment player) {

		this.player = player;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
	}

	/**
	 * Sets seeking, which stays true until the bar is released.
	 */
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		// The user started dragging the seek bar
		player.seeking = true;
	}

	/**
	 * Removing the callback before reposting keeps only one pending progressUpdater run on the
	 * handler.
	 */
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// The user released the seek bar
		player.seeking = false;

		// Seek to this position in current song
		if (Service_MusicPlayer.getInstance() != null) {
			// Uses the bar's final progress, in the units seekTo expects.
			Service_MusicPlayer.getInstance().mediaPlayer.seekTo(player.seekBar.getProgress());

			// Update the elapsed time
			player.updateElapsedTime();
		}
		// The progress updater is reposted after 1000 ms whether or not a seek happened.
		player.handler.removeCallbacks(player.progressUpdater);
		player.handler.postDelayed(player.progressUpdater, 1000);
	}
}
