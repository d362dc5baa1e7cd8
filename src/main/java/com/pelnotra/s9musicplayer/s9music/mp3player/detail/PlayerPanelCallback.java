/*
 * Touch callback for the playlist panel. On release it hides the back button, slides the playlist
 * view out and slides the playlist container in. Touch state changes go to the player controls
 * when they exist.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

import android.view.View;

import com.pelnotra.s9musicplayer.s9music.mp3player.sup.PlaylistTouchListener;

class PlayerPanelCallback implements PlaylistTouchListener {
	final PlayingFragment player;

	PlayerPanelCallback(PlayingFragment player) {
		this.player = player;
	}

	@Override
	public void onTouchReleased() {
		player.backButton.setVisibility(View.GONE);
		// Clearing first stops any animation still running on either view before the new ones
		// start.
		player.playlistView.clearAnimation();
		player.playlistContainer.clearAnimation();
		player.playlistView.startAnimation(player.slideOutLeftAnim);
		player.playlistContainer.startAnimation(player.slideInRightAnim);
	}

	@Override
	public void onTouchStateChanged(boolean isTouched) {
		if (player.playerControls != null) {
			player.playerControls.setTouched(isTouched);
		}
	}
}
