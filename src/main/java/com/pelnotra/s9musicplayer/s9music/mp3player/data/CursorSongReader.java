/*
 * Holds the shared projection for song queries and two ways to use it. queryCursor fetches the
 * rows, and read hands a cursor to a SongQueryTask run as an AsyncTask, which reports to a
 * SongQueryCallback. albumArtUri only forwards to MediaHelper.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.data;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Queries MediaStore audio with the columns SongQueryTask reads, and turns such cursors into song
 * lists.
 */
public class CursorSongReader {

    /**
     * AllSongsLoader uses this as is, while PlaylistSongLoader clones it and replaces only index
     * 0, so _ID must stay first.
     */
    static final String[] COLUMNS = new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.ALBUM_ID, MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DISPLAY_NAME,
            MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.DATE_ADDED, MediaStore.Audio.Media.DATE_MODIFIED};

    /**
     * Audio rows matching selection, in the provider's order; null when there is no provider.
     */
    public static Cursor queryCursor(Context context, String selection, String[] selectionArgs) {
        // A null sort order leaves the row order to the provider.
        return context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, COLUMNS, selection, selectionArgs, null);
    }

    /**
     * Reads the cursor (may be null) in the background, closes it and passes the songs to the
     * callback on the main thread.
     */
    public static void read(Cursor cursor, SongQueryCallback callback) {
        new SongQueryTask(cursor, callback).execute();
    }

    public static Uri albumArtUri(long albumId) {
        return MediaHelper.albumArtUri(albumId);
    }
}
