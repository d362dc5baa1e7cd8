package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

import com.pelnotra.s9musicplayer.s9music.mp3player.util.AudioUtils;

class AdReloadArtListener
		implements com.b.a.h.e<String, com.b.a.d.d.b.b_2> {
	final PlayingFragment outer;

	AdReloadArtListener(PlayingFragment playingfragment) {

		this.outer = playingfragment;

	}

	@Override

	public boolean a(com.b.a.d.d.b.b_2 resource, String model, com.b.a.h.b.k<com.b.a.d.d.b.b_2> target, boolean cached, boolean first) {

		return false;

	}

	@Override

	public boolean a(Exception exception, String model, com.b.a.h.b.k<com.b.a.d.d.b.b_2> target, boolean first) {

		if (AudioUtils.isNetworkAvailable(outer.context)) {

			if (outer.adsRemoved) {

				try {

					outer.updateAdView(true);

				} catch (Exception e1) {

					e1.printStackTrace();

				}

			} else

			{

				outer.updateAdView(false);

			}

		}

		return false;

	}

}
