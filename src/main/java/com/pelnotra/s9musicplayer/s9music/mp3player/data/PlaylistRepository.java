/*
 * Entry points for playlists: loading starts a PlaylistsLoadTask that reports to the callback, and
 * deletion runs synchronously on the calling thread.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.data;

import android.content.Context;
import android.provider.MediaStore;

/**
 * The playlist list and playlist deletion, over MediaStore.Audio.Playlists.
 */
public class PlaylistRepository {

    /**
     * Loads in the background and calls back on the main thread. With builtIns the list starts with
     * recently added, recently played, most played (id -1) and favourites (its playlist id, -1 while
     * there is none); the user's playlists follow by name.
     */
    public static void loadPlaylists(Context context, boolean builtIns, PlaylistsLoadedCallback callback) {
        new PlaylistsLoadTask(context, builtIns, callback).execute();
    }

    public static void deletePlaylist(Context context, long id) {
        // Removes the MediaStore row whose id matches, bound as a string argument; an unknown id
        // deletes nothing.
        context.getContentResolver().delete(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, MediaStore.Audio.Playlists._ID + " = ?",
                new String[]{Long.toString(id)});
    }
}
