/*
 * Glide listener that decides what the player's banner slot shows. A loaded image hides the banner
 * and shows the art view. A failure either restores the art view or moves the native ad into the
 * banner container, depending on adsRemoved.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Chooses between the album art and the native ad for the banner slot, based on the image load
 * result.
 */
class ArtOrBannerLoadListener implements RequestListener<String, GlideDrawable> {
	final PlayingFragment player;

	ArtOrBannerLoadListener(PlayingFragment player) {
		this.player = player;
	}

	@Override
	public boolean onException(Exception e, String model, Target<GlideDrawable> target,
					 boolean isFirstResource) {
		// After an ad was shown, a failed image falls back to the album art. Otherwise the
		// rendered ad, if any, is moved into the banner slot.
		if (player.adsRemoved) {
			player.bannerContainer.setVisibility(View.GONE);
			player.albumArtView.setVisibility(View.VISIBLE);
		} else {
			if (player.adView != null && player.adView.getParent() != null) {
				// A view can have only one parent, so the ad is detached from wherever it sits
				// before being added again; addView would throw otherwise.
				ViewGroup detachParent = (ViewGroup) player.adView.getParent();
				detachParent.removeView(player.adView);
			}
			if (player.adView != null && player.adView.getParent() == null) {
				// Clears earlier content so the banner holds only the ad.
				player.bannerContainer.removeAllViews();
				player.bannerContainer.setVisibility(View.VISIBLE);
				player.albumArtView.setVisibility(View.GONE);
				player.bannerContainer.addView(player.adView);
			}
		}
		// False lets Glide go on with its own failure handling.
		return false;
	}

	@Override
	public boolean onResourceReady(GlideDrawable resource,
					 String model,
					 Target<GlideDrawable> target,
					 boolean isFromMemoryCache, boolean isFirstResource) {
		// A loaded image always hides the banner and shows the album art.
		player.bannerContainer.setVisibility(View.GONE);
		player.albumArtView.setVisibility(View.VISIBLE);
		return false;
	}
}
