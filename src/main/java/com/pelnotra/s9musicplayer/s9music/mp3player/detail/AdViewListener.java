/*
 * Native ad listener for the playing screen. On the first successful load it renders the ad into a
 * view, moves it into the banner container and hides the album art. On error it falls back to the
 * banner ad. It reads and writes the fragment's adView, nativeAd, bannerContainer and albumArtView
 * fields.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;

class AdViewListener implements NativeAdListener {
	final PlayingFragment player;

	AdViewListener(PlayingFragment player) {
		this.player = player;
	}

	@Override
	public void onAdLoaded(Ad ad) {
		try {
			// Only the first load renders; once adView is set, later loads leave the shown view in
			// place.
			if (player.adView == null) {
				player.adView = NativeAdView.render(player.context, player.nativeAd, NativeAdView.Type.HEIGHT_300);

				if (player.nativeAd.isAdLoaded() && player.adView != null && player.adView.getParent() != null) {
					ViewGroup detachParent = (ViewGroup) player.adView.getParent();
					detachParent.removeView(player.adView);
				}

				if (player.adView != null && player.adView.getParent() == null) {
					player.bannerContainer.removeAllViews();
					player.bannerContainer.setVisibility(View.VISIBLE);
					player.albumArtView.setVisibility(View.GONE);
					player.bannerContainer.addView(player.adView);
				}
			}
		} catch (Exception e) {
			// Any exception is printed and swallowed, so the views stay as the steps before it
			// left them.
			e.printStackTrace();
		}
	}

	@Override
	public void onAdClicked(Ad ad) {

	}

	@Override
	public void onError(Ad ad, AdError error) {
		// fall back to the banner ad
		player.initBannerAd();
	}

	@Override
	public void onLoggingImpression(Ad ad) {
	}

	@Override
	public void onMediaDownloaded(Ad ad) {
	}
}
