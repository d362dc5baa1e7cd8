/*
 * Hands a folder's loaded songs, starting at index 0, to Service_MusicPlayer; FolderFragment uses
 * it when the service instance already exists at play time.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_SongsMusicStruct;
import com.pelnotra.s9musicplayer.s9music.mp3player.ui_service.Service_MusicPlayer;

import java.util.ArrayList;

class PlaySongsCallback implements com.pelnotra.s9musicplayer.s9music.mp3player.data.SongsLoadListener {
    final FolderFragment fragment; PlaySongsCallback(FolderFragment fragment) { this.fragment = fragment; }
    @Override
    public void onSongsLoaded(ArrayList<Enity_SongsMusicStruct> songs) {

        // A null result becomes an empty list, so setPlaylist never receives null.
        if(songs==null){
            songs = new ArrayList<Enity_SongsMusicStruct>();
        }


        // The songs are dropped if the service stopped while they loaded.
        if(Service_MusicPlayer.getInstance()!=null){
            Service_MusicPlayer.getInstance().setPlaylist(songs, 0);
        }
    }
}
