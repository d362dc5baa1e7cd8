/*
 * Callback type through which PlaylistsLoadTask delivers its list, even when the list is empty.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.data;

import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_Playlist;

import java.util.ArrayList;

/**
 * Receives the playlists, built-in ones first, on the main thread.
 */
public interface PlaylistsLoadedCallback {
    void onPlaylistsLoaded(ArrayList<Enity_Playlist> playlists);
}
