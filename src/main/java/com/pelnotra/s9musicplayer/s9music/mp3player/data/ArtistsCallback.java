/*
 * Callback type for handing the loaded artist list back to the code that requested it, in one
 * call.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.data;

import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_ArtistMusicStruct;

import java.util.ArrayList;

/**
 * Receives the artists on the main thread; called only for a non-empty list.
 */
public interface ArtistsCallback {
    void onArtistsLoaded(ArrayList<Enity_ArtistMusicStruct> artists);
}
