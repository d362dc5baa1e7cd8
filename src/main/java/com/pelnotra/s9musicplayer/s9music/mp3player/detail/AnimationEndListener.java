package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

import android.view.animation.Animation;

/**
 * Hides the playlist view once its animation finishes. Start and repeat events are ignored.
 */
class AnimationEndListener implements Animation.AnimationListener {
	final PlayingFragment player;

	AnimationEndListener(PlayingFragment player) {
		this.player = player;
	}


	@Override
	public void onAnimationEnd(Animation animation) {
		player.playlistView.hide();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}
}
