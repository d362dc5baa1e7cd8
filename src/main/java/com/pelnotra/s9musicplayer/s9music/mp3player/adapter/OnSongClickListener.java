/*
 * Callback that receives the displayed-list position of a tapped song row.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.adapter;

public interface OnSongClickListener {
    void onSongClick(int position);
}
