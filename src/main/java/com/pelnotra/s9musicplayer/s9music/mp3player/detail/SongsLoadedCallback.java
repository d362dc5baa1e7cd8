/*
 * Stores the list from the songs load on AllSongsFragment and passes that same list to its
 * songsAdapter; a null list is passed on without any check.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_SongsMusicStruct;

import java.util.ArrayList;

class SongsLoadedCallback implements com.pelnotra.s9musicplayer.s9music.mp3player.data.AllSongsCallback {
    final AllSongsFragment fragment; SongsLoadedCallback(AllSongsFragment fragment) { this.fragment = fragment; }
    @Override
    public void onSongsLoaded(ArrayList<Enity_SongsMusicStruct> songs) {
        fragment.songs = songs;
        fragment.songsAdapter.updateSongs(fragment.songs);
    }
}
