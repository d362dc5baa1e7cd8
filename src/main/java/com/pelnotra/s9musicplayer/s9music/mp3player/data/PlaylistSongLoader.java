/*
 * Reuses the shared song projection against a playlist's members URI, then reads the cursor
 * synchronously through SongQueryTask.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.data;

import android.content.Context;
import android.provider.MediaStore;

import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_SongsMusicStruct;

import java.util.ArrayList;

/**
 * Loads a MediaStore playlist's songs on the calling thread.
 */
public class PlaylistSongLoader {

    /**
     * The songs in play order, each with its audio id as song id. Never null; empty for a playlist
     * that doesn't exist, such as -1.
     */
    public static ArrayList<Enity_SongsMusicStruct> loadSongs(Context context, long playlistId) {
        // A copy, so editing the first entry leaves the shared COLUMNS intact for other queries.
        final String[] projection = CursorSongReader.COLUMNS.clone();
        // In the members table _ID is the membership row, so the audio id is aliased to _ID and
        // read as the song id.
        projection[0] = MediaStore.Audio.Playlists.Members.AUDIO_ID + " AS " + MediaStore.Audio.Playlists.Members._ID;
        return new SongQueryTask(context.getContentResolver().query(MediaStore.Audio.Playlists.Members.getContentUri("external", playlistId),
                projection, null, null, MediaStore.Audio.Playlists.Members.PLAY_ORDER), null).loadSongs();
    }
}
