/*
 * Smoothly scrolls HomeFragment's pager to page 1 (Tracks), skipping the move when the fragment is
 * no longer added.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

class DelayedPageSwitch implements Runnable
{
	final HomeFragment outer;

	DelayedPageSwitch(HomeFragment homefragment)
	{
		outer = homefragment;
	}

	@Override
	public void run()
	{
		if (outer.isAdded())
			outer.pager.setCurrentItem(1, true);
	}
}
