/*
 * Callback for song selection state and for a changed song list tied to a playlist id.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_SongsMusicStruct;

import java.util.ArrayList;

public interface SongPickListener {

    /**
     * Receives AllSongsFragment.selectMode from the position notify runnables.
     */
    void onSongPicked(boolean selectMode);
    void onPlaylistChanged(ArrayList<Enity_SongsMusicStruct> items, long playlistId);
}
