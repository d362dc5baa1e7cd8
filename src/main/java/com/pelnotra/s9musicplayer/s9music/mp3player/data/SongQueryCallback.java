/*
 * Receives the song list a SongQueryTask built; the list is never null.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.data;

import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_SongsMusicStruct;

import java.util.ArrayList;

public interface SongQueryCallback {
    void onSongsLoaded(ArrayList<Enity_SongsMusicStruct> songs);
}
