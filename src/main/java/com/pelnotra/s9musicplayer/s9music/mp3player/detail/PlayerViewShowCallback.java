/*
 * When the playlist hides, this shows the playlist container again and hides the back button.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

import android.view.View;

import com.pelnotra.s9musicplayer.s9music.mp3player.sup.PlaylistHideCallback;

class PlayerViewShowCallback implements PlaylistHideCallback {
	final PlayingFragment player;

	PlayerViewShowCallback(PlayingFragment player) {
		this.player = player;
	}

	@Override
	public void onHide() {
		player.playlistContainer.setVisibility(View.VISIBLE);
		player.backButton.setVisibility(View.GONE);
	}
}
