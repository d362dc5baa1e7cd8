package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

public interface SongListener
{

	public abstract void onSongSelected(DetailFragment detail);

	public abstract void onRefresh();
}
