/*
 * Receives the loaded song list and installs it in the TracksFragment's adapter and recycler view.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

import com.pelnotra.s9musicplayer.s9music.mp3player.data.AllSongsCallback;
import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_SongsMusicStruct;

import java.util.ArrayList;

class SongsLoadCallback implements AllSongsCallback {

    final TracksFragment fragment;

    SongsLoadCallback(TracksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSongsLoaded(ArrayList<Enity_SongsMusicStruct> result) {
        // Replaces the fragment's list outright. The adapter and recyclerView must already exist;
        // onViewCreated creates both before the load starts.
        fragment.songs = result;

        fragment.adapter.setSongs(fragment.songs);
        fragment.adapter.refreshAd();
        fragment.recyclerView.setAdapter(fragment.adapter);
    }
}
