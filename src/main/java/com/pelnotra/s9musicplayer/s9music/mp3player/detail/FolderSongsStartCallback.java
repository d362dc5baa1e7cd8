package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

import android.content.Intent;
import android.os.Handler;

import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_FolderMusicStruct;
import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_SongsMusicStruct;
import com.pelnotra.s9musicplayer.s9music.mp3player.ui_service.Service_MusicPlayer;

import java.util.ArrayList;

/**
 * Starts Service_MusicPlayer for a folder after its songs load, then hands the songs over, after
 * 200 ms when the service instance does not exist yet. Nothing happens once the fragment is
 * detached.
 */
class FolderSongsStartCallback implements com.pelnotra.s9musicplayer.s9music.mp3player.data.SongsLoadListener {
    final FolderFragment fragment; final Intent serviceIntent; final Enity_FolderMusicStruct folder; FolderSongsStartCallback(FolderFragment fragment, Intent serviceIntent, Enity_FolderMusicStruct folder) { this.fragment = fragment; this.serviceIntent = serviceIntent; this.folder = folder; }
    @Override public void onSongsLoaded(ArrayList<Enity_SongsMusicStruct> songs) {

        if(fragment.getContext()==null){
            return;
        }
        if(songs==null){
            songs = new ArrayList<Enity_SongsMusicStruct>();
        }
        serviceIntent.putExtra("NAME_FOLDER",folder.getNameFolder());
        // startService returns before the service is created, so getInstance can still be null
        // right after; then the songs are handed over 200 ms later.
        fragment.getContext().startService(serviceIntent);

        if(Service_MusicPlayer.getInstance()!=null){
            Service_MusicPlayer.getInstance().setPlaylist(songs, 0);
        } else {
            new Handler().postDelayed(new FolderSongsPlayRunnable(this, songs), 200);
        }




    }
}
