package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

import android.view.View;

import com.google.android.gms.ads.AdListener;

/**
 * The banner container is shown only after a successful load and hidden when the load fails. A
 * later load (a refresh) finds the banner already in the container.
 */
class AdMobListener extends AdListener {
	final PlayingFragment player;

	AdMobListener(PlayingFragment player) {
		this.player = player;
	}

	@Override
	public void onAdClosed() {

	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		player.bannerContainer.setVisibility(View.GONE);
	}

	@Override
	public void onAdLoaded() {
		if (player.bannerAdView.getParent() == null) {
			player.bannerContainer.addView(player.bannerAdView);
		}
		player.bannerContainer.setVisibility(View.VISIBLE);
	}
}
