/*
 * Single-method callback that reports a new integer index.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.cus_view;

public interface IndexCallback {
    public void onIndexChanged(int newIndex);
}
