/*
 * Counts plays per song in a local SQLite table and returns song ids ordered by count. addSong
 * makes sure a row exists and then increments it, and queryTopSongs reads the ids back highest
 * count first. One helper, tied to the application context, serves all callers.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.ui_provider;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's own play counts, one row per song, in the database "most_played.db".
 */
public class MostPlayedProvider extends SQLiteOpenHelper {

    private static MostPlayedProvider instance;
    private final Context context;

    /**
     * One store per application; a new application (as under tests) gets a new one.
     */
    public static synchronized MostPlayedProvider getInstance(Context context) {
        // The application context is stored rather than the caller's context, so the helper keeps
        // no activity alive.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new MostPlayedProvider(context.getApplicationContext());
        }
        return instance;
    }

    private MostPlayedProvider(Context context) {
        super(context, "most_played.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // songid as the primary key allows one row per song, which the insert-or-ignore in addSong
        // relies on.
        db.execSQL("CREATE TABLE playcount (songid INTEGER PRIMARY KEY, count INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Counts one play of the song.
     */
    public synchronized void addSong(Long songId) {
        SQLiteDatabase db = getWritableDatabase();
        // The two statements act as an upsert: a new song goes from 0 to 1, and a song at 4 goes
        // to 5. Without the ignore, a repeat play would violate the primary key.
        db.execSQL("INSERT OR IGNORE INTO playcount (songid, count) VALUES (?, 0)", new Object[]{songId});
        db.execSQL("UPDATE playcount SET count = count + 1 WHERE songid = ?", new Object[]{songId});
    }

    /**
     * At most limit rows with the column "songid", most played first; never null.
     */
    public Cursor queryTopSongs(int limit) {
        // The limit is sent as LIMIT text, so 10 becomes "10"; rows with equal counts come back in
        // no set order.
        return getReadableDatabase().query("playcount", new String[]{"songid"}, null, null, null, null, "count DESC", Integer.toString(limit));
    }
}
