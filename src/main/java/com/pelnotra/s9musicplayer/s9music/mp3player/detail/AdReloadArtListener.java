/*
 * Glide listener for the player's image request that acts only on failure. When the network is up,
 * it asks PlayingFragment to update its ad view, passing whether adsRemoved is set.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.pelnotra.s9musicplayer.s9music.mp3player.util.AudioUtils;

class AdReloadArtListener
		implements RequestListener<String, GlideDrawable> {
	final PlayingFragment outer;

	AdReloadArtListener(PlayingFragment playingfragment) {

		this.outer = playingfragment;

	}

	@Override

	public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean cached, boolean first) {

		// False leaves the loaded image for Glide to set on the target.
		return false;

	}

	@Override

	public boolean onException(Exception exception, String model, Target<GlideDrawable> target, boolean first) {

		if (AudioUtils.isNetworkAvailable(outer.context)) {

			if (outer.adsRemoved) {

				try {

					// Only this branch guards against an exception from updateAdView.
					outer.updateAdView(true);

				} catch (Exception e) {

					e.printStackTrace();

				}

			} else

			{

				outer.updateAdView(false);

			}

		}

		return false;

	}

}
