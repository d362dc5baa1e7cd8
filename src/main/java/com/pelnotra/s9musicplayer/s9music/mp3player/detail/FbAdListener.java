/*
 * Reacts to the Facebook banner's events. Only an error does anything: it replaces the failed
 * banner with an AdMob banner in the same container.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.pelnotra.s9musicplayer.s9music.mp3player.util.AesStringDecryptor;

class FbAdListener implements AdListener
{
	final HomeFragment outer;

	FbAdListener(HomeFragment homefragment)
	{
		outer = homefragment;
	}

	@Override
	public void onAdClicked(Ad ad)
	{
	}

	@Override
	public void onAdLoaded(Ad ad)
	{
	}

	@Override
	public void onError(Ad ad, AdError adError)
	{
		// Facebook banner failed: fall back to an AdMob banner
		try
		{
			// Clearing fbAdView keeps showFbAd and onDestroy from destroying this failed banner
			// later, and emptying the container makes room for the AdMob view.
			outer.fbAdView = null;
			outer.adContainer.removeAllViews();
			outer.gmsAdView = new com.google.android.gms.ads.AdView(outer.getContext());
			outer.gmsAdView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
			String adUnitId = AesStringDecryptor.decrypt("", "");
			outer.gmsAdView.setAdUnitId(adUnitId);
			outer.loadAdBanner(outer.adContainer);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public void onLoggingImpression(Ad ad)
	{

	}

}
