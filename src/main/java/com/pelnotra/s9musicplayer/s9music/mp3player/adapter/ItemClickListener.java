package com.pelnotra.s9musicplayer.s9music.mp3player.adapter;

/**
 * Receives the adapter position of a tapped favourite song row, after click throttling.
 */
public interface ItemClickListener extends SongItemListener {
}
