/*
 * Callbacks FolderFragment sends: the opened DetailFragment and a new title.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

public interface FolderFragmentListener {
    void onFragmentOpened(DetailFragment fragment);
    void onTitleChanged(String title);
}
