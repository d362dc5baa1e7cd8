/*
 * Receives touch state from View_PlaylistPlaying and swipe-close releases forwarded by
 * PlaylistSwipeCloseHandler.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.sup;

public interface PlaylistTouchListener {
    public void onTouchReleased();
    public void onTouchStateChanged(boolean touching);
}
