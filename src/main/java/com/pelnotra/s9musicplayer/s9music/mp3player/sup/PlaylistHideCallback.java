/*
 * Callback that View_PlaylistPlaying.hide() runs after the playlist view is detached.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.sup;

public interface PlaylistHideCallback {
    public void onHide();
}
