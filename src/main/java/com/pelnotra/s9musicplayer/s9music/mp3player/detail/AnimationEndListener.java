package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

import android.view.animation.Animation;

/**
 * Tells the playlist view its animation finished. Start and repeat events are ignored.
 */
class AnimationEndListener implements Animation.AnimationListener {
	final PlayingFragment player;

	AnimationEndListener(PlayingFragment player) {
		this.player = player;
	}


	@Override
	public void onAnimationEnd(Animation animation) {
		player.playlistView.onAnimationFinished();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}
}
