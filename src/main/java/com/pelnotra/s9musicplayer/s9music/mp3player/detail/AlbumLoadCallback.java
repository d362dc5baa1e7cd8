/*
 * Takes a loaded album list and wires it into the owning AlbumFragment. It stores the list, fills
 * the grid adapter, copies the list into the recent albums, then sorts and binds them and attaches
 * the adapter to the grid.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

import com.pelnotra.s9musicplayer.s9music.mp3player.data.AlbumLoadListener;
import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_AlbumMusicMusicStruct;

import java.util.ArrayList;

class AlbumLoadCallback implements AlbumLoadListener {
    final AlbumFragment owner;

    AlbumLoadCallback(AlbumFragment albumFragment) {
        this.owner = albumFragment;
    }

    @Override
    public void onAlbumsLoaded(ArrayList<Enity_AlbumMusicMusicStruct> arrayList) {
        // If any step throws, the exception is printed and swallowed, and the steps after it are
        // skipped.
        try {
            owner.albums = arrayList;
            owner.adapter.updateAlbums(arrayList);
            // Clearing before addAll keeps recentAlbums equal to the latest load, so a repeated
            // callback does not double its entries.
            owner.recentAlbums.clear();
            owner.recentAlbums.addAll(arrayList);
            owner.sortRecentAlbums();
            owner.adapter.setListener(owner);
            owner.bindRecentAlbums();
            owner.gridView.setAdapter(owner.adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
