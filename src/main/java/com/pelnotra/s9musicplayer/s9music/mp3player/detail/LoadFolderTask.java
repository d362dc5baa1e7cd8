/*
 * Loads the songs of the fragment's folder through MediaHelper, but only while the music service
 * instance exists. The songs go to a SongListCallback, which starts playback at the position held
 * by the owning FolderPlayCallback.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

import com.pelnotra.s9musicplayer.s9music.mp3player.data.MediaHelper;
import com.pelnotra.s9musicplayer.s9music.mp3player.ui_service.Service_MusicPlayer;

class LoadFolderTask implements Runnable {
    final FolderPlayCallback owner;

    LoadFolderTask(FolderPlayCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (Service_MusicPlayer.getInstance() != null) {
            MediaHelper.loadFolderSongs(owner.fragment.getActivity(),
                    owner.fragment.folder.getNameFolder(), new SongListCallback(this));
        }
    }
}
