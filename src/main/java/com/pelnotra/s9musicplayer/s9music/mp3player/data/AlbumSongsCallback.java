/*
 * Callback type for handing one album's song list back to its requester, delivered whole in a
 * single call.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.data;

import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_SongsMusicStruct;

import java.util.ArrayList;

/**
 * Receives one album's songs on the main thread; called only for a non-empty list.
 */
public interface AlbumSongsCallback {
    void onSongsLoaded(ArrayList<Enity_SongsMusicStruct> songs);
}
