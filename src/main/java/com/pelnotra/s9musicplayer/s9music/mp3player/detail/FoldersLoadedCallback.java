/*
 * Receives the folder list from MediaHelper and writes it into FolderFragment's package-private
 * fields, then binds the fragment's adapter to its RecyclerView.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_FolderMusicStruct;
import com.pelnotra.s9musicplayer.s9music.mp3player.adapter.TracksAdapter;

import java.util.ArrayList;

class FoldersLoadedCallback implements com.pelnotra.s9musicplayer.s9music.mp3player.data.FoldersLoadedCallback {
    final FolderFragment fragment; FoldersLoadedCallback(FolderFragment fragment) { this.fragment = fragment; }
    @Override
    public void onFoldersLoaded(ArrayList<Enity_FolderMusicStruct> folders) {
        fragment.folders = folders;

        fragment.folderAdapter.setFolders(fragment.folders);
        fragment.folderAdapter.setActionListener(fragment);
        // setAdapter runs last, after the list and action listener are in place, so the first rows
        // drawn already have data and send their taps to the fragment.
        fragment.recyclerView.setAdapter(fragment.folderAdapter);

        fragment.songs = new ArrayList<>();
        fragment.songAdapter = new TracksAdapter(fragment.getContext());
        fragment.songAdapter.setSongs(fragment.songs);
    }
}
