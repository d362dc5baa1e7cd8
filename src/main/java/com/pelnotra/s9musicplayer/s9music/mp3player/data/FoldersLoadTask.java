/*
 * AsyncTask that queries MediaStore with the all-songs selection, newest first, and groups the
 * rows by parent directory. The first row seen for a directory creates its entry, so art and date
 * come from its newest song. Every row also appends its directory to results, and a second pass
 * counts those entries per folder.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.data;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_FolderMusicStruct;
import com.pelnotra.s9musicplayer.s9music.mp3player.screen_ui.MainActivity;

import java.util.ArrayList;

/**
 * Builds the folder list: one entry per folder holding songs as the all-songs
 * list selects them, newest first, with its song count and the art URI and date added of its newest song.
 * results collects each song's folder path.
 */
final class FoldersLoadTask extends AsyncTask<Object, Object, Object> {

    final Context context;
    final ArrayList<String> results;
    final FoldersLoadedCallback listener;
    final ArrayList<Enity_FolderMusicStruct> folders = new ArrayList<>();

    FoldersLoadTask (Context context, ArrayList<String> results, FoldersLoadedCallback listener) {
        this.context = context;
        this.results = results;
        this.listener = listener;
    }

    @Override
    protected Object doInBackground (Object... params) {
        // Column order fixes the indices read below: 0 path, 1 album id, 2 date added.
        final String[] projection = new String[]{MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.ALBUM_ID, MediaStore.Audio.Media.DATE_ADDED};
        final Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection,
                AllSongsLoader.SELECTION, AllSongsLoader.SELECTION_ARGS,
                MediaStore.Audio.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                final String path = cursor.getString(0);
                final String parent = MediaHelper.getParentPath(path);
                // A path already in results before the task ran keeps its folder out of the list
                // and adds to its count, so results should start empty.
                if (!results.contains(parent)) {
                    final Enity_FolderMusicStruct folder = new Enity_FolderMusicStruct();
                    folder.setPath(parent);
                    folder.setNameFolder(MediaHelper.getVolumeName(path));
                    folder.setUri(MediaHelper.albumArtUri(cursor.getLong(1)).toString());
                    folder.setDate_added(cursor.getLong(2));
                    folders.add(folder);
                }
                // Added for every row, duplicates included, because the counts below come from
                // these entries.
                results.add(parent);
            }
            cursor.close();
        }
        for (Enity_FolderMusicStruct folder : folders) {
            // Example: results [a, b, a] gives folder a 2 songs and folder b 1.
            folder.setNumberSongOfFolder(MediaHelper.countOccurrences(results, folder.getPath()));
        }
        return null;
    }

    @Override
    protected void onPostExecute (Object res) {
        super.onPostExecute(res);
        // Nothing is delivered when the main activity is gone or finishing, or when no folder was
        // found, which includes a null cursor.
        if (listener != null && MainActivity.getInstance() != null && !MainActivity.getInstance().isFinishing() && folders.size() > 0)
            listener.onFoldersLoaded(folders);
    }
}
