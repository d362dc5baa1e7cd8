/*
 * When run, asks MediaHelper to load one album's songs for the fragment's activity.
 * LoadedAlbumSongsCallback then makes those songs the player's playlist, starting at the first
 * track.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

import com.pelnotra.s9musicplayer.s9music.mp3player.data.MediaHelper;
import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_AlbumMusicMusicStruct;
import com.pelnotra.s9musicplayer.s9music.mp3player.ui_service.Service_MusicPlayer;

class AlbumSongsLoader implements Runnable {
    final AlbumFragment tab;
    final Enity_AlbumMusicMusicStruct album;

    AlbumSongsLoader(AlbumFragment albumFragment, Enity_AlbumMusicMusicStruct struct) {
        this.tab = albumFragment;
        this.album = struct;
    }

    @Override
    public void run() {
        // No load starts unless the player service already has an instance.
        if (Service_MusicPlayer.getInstance() != null) {
            MediaHelper.loadAlbumSongs(tab.getActivity(), album.getIdAlbum(), new LoadedAlbumSongsCallback(this));
        }
    }
}
