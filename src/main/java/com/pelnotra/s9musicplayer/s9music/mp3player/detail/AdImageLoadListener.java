/*
 * Glide listener for an ad image. When a load fails and the network is available, it calls the
 * fragment's updateAdView with the flag given at construction; without a network it does nothing.
 * Both callbacks return false, so Glide still runs its own default handling for the failure or the
 * loaded drawable.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.pelnotra.s9musicplayer.s9music.mp3player.util.AudioUtils;

class AdImageLoadListener implements RequestListener<String, GlideDrawable> {
	final PlayingFragment player;
	final boolean adsRemoved;

	AdImageLoadListener(PlayingFragment player, boolean adsRemoved) {
		this.player = player;
		this.adsRemoved = adsRemoved;
	}

	@Override
	public boolean onException(Exception e, String model, Target<GlideDrawable> target,
					 boolean isFirstResource) {
		if (AudioUtils.isNetworkAvailable(player.context)) {
			// adsRemoved is passed straight through as the updateAdView flag.
			if (adsRemoved) {
				player.updateAdView(true);
			} else {
				player.updateAdView(false);
			}
		}
		return false;
	}

	@Override
	public boolean onResourceReady(GlideDrawable resource,
					 String model,
					 Target<GlideDrawable> target,
					 boolean isFromMemoryCache, boolean isFirstResource) {
		return false;
	}
}
