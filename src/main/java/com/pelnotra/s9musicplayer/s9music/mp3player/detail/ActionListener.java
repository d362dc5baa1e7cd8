/*
 * Receives HomeFragment's search, list-refresh and settings requests, coming from its header
 * buttons and its refresh() method.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

public interface ActionListener
{

	public abstract void onSearch();

	public abstract void onRefreshList();

	public abstract void onSettings();
}
