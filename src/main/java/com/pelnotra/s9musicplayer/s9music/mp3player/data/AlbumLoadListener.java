/*
 * Callback type for handing the loaded album list back to the code that requested it, in one call.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.data;

import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_AlbumMusicMusicStruct;

import java.util.ArrayList;

/**
 * Receives the albums on the main thread; called only for a non-empty list.
 */
public interface AlbumLoadListener {
    void onAlbumsLoaded(ArrayList<Enity_AlbumMusicMusicStruct> albums);
}
