package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

import com.pelnotra.s9musicplayer.s9music.mp3player.util.AudioUtils;

/**
 * On an image load failure, this asks the player to load the native ad again, but only while
 * online.
 */
class AdImageLoadListener implements com.b.a.h.e<String, com.b.a.d.d.b.b_2> {
	final PlayingFragment player;
	final boolean adsRemoved;

	AdImageLoadListener(PlayingFragment player, boolean adsRemoved) {
		this.player = player;
		this.adsRemoved = adsRemoved;
	}

	@Override
	public boolean a(Exception e, String model, com.b.a.h.b.k<com.b.a.d.d.b.b_2> target,
					 boolean isFirstResource) {
		// Offline, no reload is attempted.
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
	public boolean a(com.b.a.d.d.b.b_2 resource,
					 String model,
					 com.b.a.h.b.k<com.b.a.d.d.b.b_2> target,
					 boolean isFromMemoryCache, boolean isFirstResource) {
		return false;
	}
}
