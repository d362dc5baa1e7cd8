/*
 * Shows the ad container when the AdMob banner loads and hides it with GONE when loading fails; a
 * null layout makes both calls no-ops.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

import android.view.View;
import android.widget.LinearLayout;

class GmsAdListener extends com.google.android.gms.ads.AdListener
{
	final HomeFragment outer;

	GmsAdListener(HomeFragment homefragment, LinearLayout linearlayout)
	{
		outer = homefragment;
		layout = linearlayout;
	}

	public void onAdClosed()
	{
	}

	public void onAdFailedToLoad(int errorCode)
	{
		if (layout != null)
			layout.setVisibility(View.GONE);
	}

	public void onAdLeftApplication()
	{
	}

	public void onAdLoaded()
	{
		if (layout != null)
			layout.setVisibility(View.VISIBLE);
	}

	public void onAdOpened()
	{
		super.onAdOpened();
	}

	/**
	 * The container whose visibility follows the ad's load result, passed in from loadAdBanner.
	 */
	final LinearLayout layout;
}
