/*
 * Records recently played songs in a local SQLite table and returns their ids newest first.
 * addSong writes or replaces the song's row, and queryRecentSongs orders by that number. One
 * helper, tied to the application context, is shared by all callers.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.ui_provider;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's own recently played songs, one row per song, in the database "recent_songs.db". Each
 * play gives the song the next sequence number, so plays in the same millisecond keep their order.
 */
public class RecentSongsRecorder extends SQLiteOpenHelper {

    private static RecentSongsRecorder instance;
    private final Context context;

    /**
     * One store per application; a new application (as under tests) gets a new one.
     */
    public static synchronized RecentSongsRecorder getInstance(Context context) {
        // The application context is stored rather than the caller's context, so the helper keeps
        // no activity alive.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new RecentSongsRecorder(context.getApplicationContext());
        }
        return instance;
    }

    private RecentSongsRecorder(Context context) {
        super(context, "recent_songs.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // played holds the sequence number, not a clock time; the songid primary key lets a replay
        // replace the song's old row.
        db.execSQL("CREATE TABLE recent (songid INTEGER PRIMARY KEY, played INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Makes the song the most recent one.
     */
    public synchronized void addSong(Long songId) {
        // The subquery reads the maximum before the replace. With rows 1 to 5, a replayed song
        // gets 6 and its old row is deleted, and an empty table gives 1. Numbers only grow, so
        // replays leave gaps.
        getWritableDatabase().execSQL("INSERT OR REPLACE INTO recent (songid, played) VALUES (?, (SELECT IFNULL(MAX(played), 0) + 1 FROM recent))",
                new Object[]{songId});
    }

    /**
     * At most limit rows with the column "songid", most recent first; never null.
     */
    public Cursor queryRecentSongs(String limit) {
        // limit is passed through as LIMIT text; a null limit adds no LIMIT clause.
        return getReadableDatabase().query("recent", new String[]{"songid"}, null, null, null, null, "played DESC", limit);
    }
}
