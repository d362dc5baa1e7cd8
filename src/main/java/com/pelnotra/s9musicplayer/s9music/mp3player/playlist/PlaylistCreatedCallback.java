/*
 * Receives the id of a newly created playlist, or -1 when none was created.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.playlist;

public interface PlaylistCreatedCallback {

    void onPlaylistCreated(long playlistId);
}
