/*
 * Callback type for delivering FoldersLoadTask's folder entries, each with its path, name, song
 * count, art URI and date.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.data;

import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_FolderMusicStruct;

import java.util.ArrayList;

/**
 * Receives the folder list on the main thread; called only for a non-empty list.
 */
public interface FoldersLoadedCallback {
    void onFoldersLoaded(ArrayList<Enity_FolderMusicStruct> folders);
}
