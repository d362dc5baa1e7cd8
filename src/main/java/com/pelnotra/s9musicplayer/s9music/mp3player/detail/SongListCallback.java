package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

import com.pelnotra.s9musicplayer.s9music.mp3player.data.SongsLoadListener;
import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_SongsMusicStruct;
import com.pelnotra.s9musicplayer.s9music.mp3player.ui_service.Service_MusicPlayer;

import java.util.ArrayList;

/**
 * Receives the loaded folder songs and makes them the service playlist.
 */
class SongListCallback implements SongsLoadListener {
    final LoadFolderTask owner;

    SongListCallback(LoadFolderTask owner) {
        this.owner = owner;
    }

    @Override
    public void onSongsLoaded(ArrayList<Enity_SongsMusicStruct> songs) {
        // The start index comes from the FolderPlayCallback that created the LoadFolderTask, two
        // owners up. The songs are dropped if the service stopped while they loaded.
        if (Service_MusicPlayer.getInstance() != null) {
            Service_MusicPlayer.getInstance().setPlaylist(songs, this.owner.owner.position);
        }
    }
}
