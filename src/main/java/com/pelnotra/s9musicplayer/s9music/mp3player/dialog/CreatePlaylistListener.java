/*
 * Receives the result of the playlist name dialog: the entered name or a cancel.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.dialog;

public interface CreatePlaylistListener {

    void onConfirm(String playlistName);

    void onCancel();

}
