/*
 * Runs in the background. It reads the favourites playlist id from AppSettings, optionally adds
 * four built-in rows, then appends every other MediaStore playlist by name, each with a member
 * count from PlaylistMembers. onPostExecute passes the list, even an empty one, to the callback on
 * the main thread.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.data;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.pelnotra.s9musicplayer.s9music.mp3player.R;
import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_Playlist;
import com.pelnotra.s9musicplayer.s9music.mp3player.playlist.PlaylistMembers;
import com.pelnotra.s9musicplayer.s9music.mp3player.util.AppSettings;

import java.util.ArrayList;

/**
 * Builds the playlist list for PlaylistRepository.loadPlaylists. The three smart lists have no
 * MediaStore playlist, so their id and count are -1.
 */
final class PlaylistsLoadTask extends AsyncTask<Object, Object, Object> {

    final Context context;
    final boolean builtIns;
    final PlaylistsLoadedCallback callback;
    final ArrayList<Enity_Playlist> results = new ArrayList<>();

    PlaylistsLoadTask (Context context, boolean builtIns, PlaylistsLoadedCallback callback) {
        this.context = context;
        this.builtIns = builtIns;
        this.callback = callback;
    }

    @Override
    protected Object doInBackground (Object... params) {
        // Read first because it is used twice: for the favourites row and to keep that playlist
        // out of the query.
        final long favoriteId = AppSettings.getFavoritePlaylistId(context);
        if (builtIns) {
            // Arguments are id, name, song count and date added, as in the user rows below; the
            // smart lists get 0 as their date.
            results.add(new Enity_Playlist(-1, context.getString(R.string.playlist_recently_added), -1, 0));
            results.add(new Enity_Playlist(-1, context.getString(R.string.playlist_recently_played), -1, 0));
            results.add(new Enity_Playlist(-1, context.getString(R.string.playlist_most_played), -1, 0));
            // The favourites count comes from PlaylistMembers even when the id is -1.
            results.add(new Enity_Playlist(favoriteId, context.getString(R.string.tab_favorites), PlaylistMembers.getMemberCount(context, favoriteId), 0));
        }
        // Leaving out the favourites id keeps that playlist from being listed twice; when the id
        // is -1 the filter excludes nothing.
        final Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Playlists._ID, MediaStore.Audio.Playlists.NAME, MediaStore.Audio.Playlists.DATE_ADDED},
                MediaStore.Audio.Playlists._ID + " != ?", new String[]{Long.toString(favoriteId)}, MediaStore.Audio.Playlists.NAME + " ASC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                final long id = cursor.getLong(0);
                // One member-count lookup per playlist, so the work grows with the number of
                // playlists.
                results.add(new Enity_Playlist(id, cursor.getString(1), PlaylistMembers.getMemberCount(context, id), cursor.getLong(2)));
            }
            cursor.close();
        }
        return null;
    }

    @Override
    protected void onPostExecute (Object res) {
        super.onPostExecute(res);
        if (callback != null)
            callback.onPlaylistsLoaded(results);
    }
}
