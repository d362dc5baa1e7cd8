/*
 * Called by PlaylistFragment when its adapter reports onCreateClicked.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

public interface PlaylistRefreshListener {
    void refresh();
}
