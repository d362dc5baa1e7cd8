package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_SongsMusicStruct;
import com.pelnotra.s9musicplayer.s9music.mp3player.ui_service.Service_MusicPlayer;

import java.util.ArrayList;

class LoadedAlbumSongsCallback implements com.pelnotra.s9musicplayer.s9music.mp3player.data.AlbumSongsCallback {
    final AlbumSongsLoader parent;

    LoadedAlbumSongsCallback(AlbumSongsLoader albumSongsLoader) {
        this.parent = albumSongsLoader;
    }

    @Override
    public void onSongsLoaded(ArrayList<Enity_SongsMusicStruct> arrayList) {
        // Playback starts at the first track. The songs are dropped if the service that
        // AlbumSongsLoader found before loading has stopped since.
        if (Service_MusicPlayer.getInstance() != null) {
            Service_MusicPlayer.getInstance().setPlaylist(arrayList, 0);
        }
    }
}
