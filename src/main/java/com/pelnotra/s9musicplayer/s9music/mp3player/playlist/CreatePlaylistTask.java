/*
 * Creates a MediaStore audio playlist off the main thread. It inserts a row only when no playlist
 * with that exact name exists yet. The new id, or -1 when nothing was created, goes to the
 * callback on the main thread in onPostExecute.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.playlist;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;

final class CreatePlaylistTask extends AsyncTask<Void, Void, Long> {

    final String name;
    final Context context;
    final PlaylistCreatedCallback callback;

    CreatePlaylistTask(final String name, final Context context, final PlaylistCreatedCallback callback) {
        this.name = name;
        this.context = context;
        this.callback = callback;
    }

    @Override
    protected Long doInBackground(final Void... params) {
        // A null or empty name skips all provider work and yields -1.
        if (name != null && name.length() > 0) {
            final ContentResolver resolver = context.getContentResolver();
            final String[] projection = new String[]{
                    MediaStore.Audio.PlaylistsColumns.NAME
            };
            final String selection = MediaStore.Audio.PlaylistsColumns.NAME + " = ?";
            // Looks for an existing playlist with the same name, passed as a bound argument so
            // quotes in the name need no escaping.
            final Cursor cursor = resolver.query(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, projection, selection,
                    new String[]{name}, null);
            // Inserts only when the lookup succeeded and found no match. A duplicate name or a
            // null cursor falls through to -1.
            if (cursor != null && cursor.getCount() <= 0) {
                final ContentValues values = new ContentValues(1);
                values.put(MediaStore.Audio.PlaylistsColumns.NAME, name);
                final Uri uri = resolver.insert(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, values);
                if (uri != null) {
                    cursor.close();
                    // The new row's URI ends in its id, so a URI ending in /42 yields 42.
                    return Long.parseLong(uri.getLastPathSegment());
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        // Returned for an empty name, a duplicate, a failed query or a null insert result.
        return -1L;
    }

    @Override
    protected void onPostExecute(Long playlistId) {
        super.onPostExecute(playlistId);
        // Exceptions thrown by the callback are printed and swallowed, so they do not propagate to
        // the caller.
        try {
            if (callback != null) {
                callback.onPlaylistCreated(playlistId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
