/*
 * Callback for a row click, given the clicked row's position in the list.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.adapter;

public interface SongItemListener {
    public void onItemClick(int position);
}
