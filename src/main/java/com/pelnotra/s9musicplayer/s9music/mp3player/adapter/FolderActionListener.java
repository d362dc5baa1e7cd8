/*
 * Contract the folder list uses to report taps: a row by index, or a recent folder to open or
 * play.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.adapter;

import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_FolderMusicStruct;

public interface FolderActionListener {
    void onItemClick(int i);

    void onFolderClick(Enity_FolderMusicStruct folderMusicStruct);

    void onFolderPlay(Enity_FolderMusicStruct folderMusicStruct);
}
