/*
 * Reattaches AllSongsFragment's songs adapter to its RecyclerView and notifies it, so the list
 * redraws with the current data.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

class AdapterRefresher implements Runnable
{
	final AllSongsFragment outer;

	AdapterRefresher(AllSongsFragment allsongsfragment)
	{
		super();

		outer = allsongsfragment;
	}

	public void run()
	{
		outer.recyclerView.setAdapter(outer.songsAdapter);
		outer.songsAdapter.notifyDataSetChanged();
	}
}
