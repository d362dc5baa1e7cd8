/*
 * Keeps HomeFragment's tab radio buttons in step with swipes: each selected page from 0 to 4
 * checks the matching button, in the same order the tabs were added.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener
{
	final HomeFragment outer;

	PageChangeListener(HomeFragment homefragment)
	{
		outer = homefragment;
	}

	@Override
	public void onPageScrollStateChanged(int state)
	{

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
	{
	}

	@Override
	public void onPageSelected(int position)
	{
		// Positions outside 0 to 4 change nothing, and each repeated setCurrentItem targets the
		// page that is already selected.
		if (position == 0)
		{
			outer.rdbPlaylist.setChecked(true);
			outer.pager.setCurrentItem(0);
		}
		else if (position == 1)
		{
			outer.rdbTrack.setChecked(true);
			outer.pager.setCurrentItem(1);
		}
		else if (position == 2)
		{
			outer.rdbAlbum.setChecked(true);
			outer.pager.setCurrentItem(2);
		}
		else if (position == 3)
		{
			outer.rdbArtist.setChecked(true);
			outer.pager.setCurrentItem(3);
		}
		else if (position == 4)
		{
			outer.rdbFolder.setChecked(true);
			outer.pager.setCurrentItem(4);
		}
	}

}
