/*
 * Receives the loaded artists and stores them on the fragment, so that later picks by position
 * index into the same list. It then fills the adapter, makes the fragment its listener and
 * attaches the adapter to the list.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

import com.pelnotra.s9musicplayer.s9music.mp3player.data.ArtistsCallback;
import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_ArtistMusicStruct;

import java.util.ArrayList;

class ArtistsLoadCallback implements ArtistsCallback {
    final ArtistTabFragment fragment;

    ArtistsLoadCallback(ArtistTabFragment artistTabFragment) {
        this.fragment = artistTabFragment;
    }

    @Override
    public void onArtistsLoaded(ArrayList<Enity_ArtistMusicStruct> arrayList) {
        fragment.artists = arrayList;
        // fragment.adapter and fragment.recyclerView must already be set, which onCreateView does
        // before the load starts.
        fragment.adapter.updateArtists(arrayList);
        fragment.adapter.setListener(fragment);
        fragment.recyclerView.setAdapter(fragment.adapter);
    }
}
