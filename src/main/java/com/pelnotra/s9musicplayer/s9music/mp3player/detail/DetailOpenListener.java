/*
 * Callback to the host when a DetailFragment opens or asks for a refresh.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

public interface DetailOpenListener
{

	public abstract void onDetailOpened(DetailFragment detail);

	public abstract void onRefresh();
}
