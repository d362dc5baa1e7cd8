package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_SongsMusicStruct;
import com.pelnotra.s9musicplayer.s9music.mp3player.ui_service.Service_MusicPlayer;

import java.util.ArrayList;

class AlbumSongsPlayCallback implements com.pelnotra.s9musicplayer.s9music.mp3player.data.AlbumSongsCallback {
    final AlbumFragment owner;

    AlbumSongsPlayCallback(AlbumFragment albumFragment) {
        this.owner = albumFragment;
    }

    @Override
    public void onSongsLoaded(ArrayList<Enity_SongsMusicStruct> arrayList) {
        // The songs are dropped if the service stopped while they loaded. Playback always starts
        // at index 0.
        if (Service_MusicPlayer.getInstance() != null) {
            Service_MusicPlayer.getInstance().setPlaylist(arrayList, 0);
        }
    }
}
