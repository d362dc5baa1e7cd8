/*
 * Runs the MediaStore audio query for the recently added list synchronously and turns the cursor
 * into songs through SongQueryTask without its background step. The selection here is shared with
 * FoldersLoadTask.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.data;

import android.content.Context;
import android.provider.MediaStore;

import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_SongsMusicStruct;

import java.util.ArrayList;

/**
 * Loads the "recently added" list on the calling thread: the songs AllSongsLoadTask selects, newest
 * first.
 */
public class AllSongsLoader {

    /**
     * Leaves out alarms, notifications, ringtones and podcasts, and, through the bound argument,
     * tracks shorter than 10000 ms.
     */
    static final String SELECTION = MediaStore.Audio.Media.IS_ALARM + " == 0 AND " + MediaStore.Audio.Media.IS_NOTIFICATION + " == 0 AND "
            + MediaStore.Audio.Media.IS_RINGTONE + " == 0 AND " + MediaStore.Audio.Media.IS_PODCAST + " == 0 AND "
            + MediaStore.Audio.Media.DURATION + " >= ?";
    static final String[] SELECTION_ARGS = new String[]{"10000"};

    /**
     * Never null; empty when nothing is found or there is no provider.
     */
    public static ArrayList<Enity_SongsMusicStruct> loadAllSongs(Context context) {
        // The null callback and the direct loadSongs() call keep the work on the caller's thread.
        return new SongQueryTask(context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, CursorSongReader.COLUMNS,
                SELECTION, SELECTION_ARGS, MediaStore.Audio.Media.DATE_ADDED + " DESC"), null).loadSongs();
    }
}
