/*
 * Callback that receives a single clicked position as an int.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.adapter;

public interface PositionClickListener {
    void onPositionClicked(int position);
}
