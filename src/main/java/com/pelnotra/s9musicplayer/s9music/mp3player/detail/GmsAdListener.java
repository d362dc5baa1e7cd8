package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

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

	public void onAdFailedToLoad(int i)
	{
		if (layout != null)
			layout.setVisibility(8);
	}

	public void onAdLeftApplication()
	{
	}

	public void onAdLoaded()
	{
		if (layout != null)
			layout.setVisibility(0);
	}

	public void onAdOpened()
	{
		super.onAdOpened();
	}

	final LinearLayout layout;
}
