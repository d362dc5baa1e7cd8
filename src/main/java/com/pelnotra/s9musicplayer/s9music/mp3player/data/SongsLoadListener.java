package com.pelnotra.s9musicplayer.s9music.mp3player.data;

/**
 * Receives one folder's songs (MediaHelper.loadFolderSongs); the list may be empty. It is an
 * AllSongsCallback, so it can also be handed to MediaHelper.loadAllSongs.
 */
public interface SongsLoadListener extends AllSongsCallback {
}
