/*
 * Filter placed between the all-songs load and a SongsLoadListener: it receives every song, keeps
 * those in the named folder and forwards the result.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.data;

import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_SongsMusicStruct;

import java.util.ArrayList;

/**
 * Keeps one folder's songs: of all songs, those whose folder name
 * (MediaHelper.getVolumeName) equals the given name, passed on even when none match.
 */
final class FolderSongsCallbackAdapter implements AllSongsCallback {

    final String name;
    final ArrayList<Enity_SongsMusicStruct> results;
    final SongsLoadListener listener;

    FolderSongsCallbackAdapter (String name, ArrayList<Enity_SongsMusicStruct> results, SongsLoadListener listener) {
        this.name = name;
        this.results = results;
        this.listener = listener;
    }

    @Override
    public void onSongsLoaded (ArrayList<Enity_SongsMusicStruct> songs) {
        for (Enity_SongsMusicStruct song : songs) {
            // Only the folder's own name is compared, so same-named folders under different
            // parents both match.
            if (MediaHelper.getVolumeName(song.getSongpath()).equals(name)) {
                // Matches are appended to the caller's list, which is not cleared first.
                results.add(song);
            }
        }
        listener.onSongsLoaded(results);
    }
}
