/*
 * Listener set on the detail header image; it holds the fragment but its onClick takes no action.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

import android.view.View;

class HeaderClickListener implements View.OnClickListener
{
	final DetailFragment fragment;

	HeaderClickListener(DetailFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v)
	{
	}

}
