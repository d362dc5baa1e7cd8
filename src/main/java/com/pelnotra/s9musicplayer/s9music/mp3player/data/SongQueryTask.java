/*
 * Converts every row of a media store audio cursor into Enity_SongsMusicStruct entities in the
 * background and hands the list to a SongQueryCallback on the main thread. The task owns the
 * cursor: loadSongs walks it from the first row, closes it and returns the list. The list is empty
 * for a null or empty cursor. onPostExecute casts the result and calls deliverSongs.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.data;

import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_SongsMusicStruct;

import java.util.ArrayList;

final class SongQueryTask extends AsyncTask {
    final Cursor cursor;
    final SongQueryCallback callback;

    SongQueryTask(Cursor cursor, SongQueryCallback callback) {
        this.cursor = cursor;
        this.callback = callback;
    }

    protected ArrayList<Enity_SongsMusicStruct> loadSongs(Object... params) {
        ArrayList<Enity_SongsMusicStruct> result = new ArrayList<>();

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    // getColumnIndexOrThrow throws IllegalArgumentException when the cursor's
                    // projection lacks a column, so the cursor must include all ten columns read
                    // here.
                    long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID));
                    String title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE));
                    String artist = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST));
                    long albumId = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID));
                    String album = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM));
                    String data = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
                    String displayName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME));
                    // If building the album art URI throws NullPointerException, albumArt stays
                    // the empty string and the row is still added.
                    String albumArt = "";
                    try {
                        albumArt = CursorSongReader.albumArtUri(albumId).toString();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }

                    long duration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION));
                    long dateAdded = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_ADDED));
                    long dateModified = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_MODIFIED));
                    // No playlist id is read from the cursor; every entity gets 0.
                    long playlistId = 0;

                    result.add(new Enity_SongsMusicStruct(id, albumId, title, artist, album, duration, data, displayName, playlistId, albumArt, dateAdded, dateModified));

                } while (cursor.moveToNext());
            }

            // Closing here means the caller must not read the cursor after starting the task.
            cursor.close();
        }

        return result;
    }

    protected void deliverSongs(ArrayList<Enity_SongsMusicStruct> songs) {
        if (callback != null) {
            callback.onSongsLoaded(songs);
        }
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        return loadSongs(objects);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onPostExecute(Object result) {
        // The result is always the non-null list from loadSongs.
        deliverSongs((ArrayList<Enity_SongsMusicStruct>) result);
    }
}
