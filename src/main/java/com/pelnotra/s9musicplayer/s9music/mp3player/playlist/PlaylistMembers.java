/*
 * Static helpers for the members of MediaStore audio playlists: counting, removing and adding
 * tracks, and starting playlist creation through CreatePlaylistTask. addToPlaylist finds the
 * playlist's highest play order and writes rows in batches of up to NUMTRACKS. fillValues builds
 * each batch in the shared valueBatch array, which the next bulkInsert call then sends.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.playlist;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import com.pelnotra.s9musicplayer.s9music.mp3player.R;
import com.pelnotra.s9musicplayer.s9music.mp3player.util.AppSettings;
import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_SongsMusicStruct;
import com.pelnotra.s9musicplayer.s9music.mp3player.data.PlaylistSongLoader;

import java.util.ArrayList;

public class PlaylistMembers {

    /**
     * Counts only rows flagged as music that have a non-empty title. A null cursor or an empty
     * result gives 0.
     */
    public static final int getMemberCount(final Context context, final long id) {
        final ContentResolver resolver = context.getContentResolver();
        Uri uri = MediaStore.Audio.Playlists.Members.getContentUri("external", id);
        Cursor c = resolver.query(uri, new String[]{MediaStore.Audio.Playlists.Members._ID}, "is_music=1 AND title != ''", null, null);
        int num = 0;
        if (c != null) {
            if (c.moveToFirst()) {
                num = c.getCount();
            }
            c.close();
        }
        return num;
    }

    /**
     * Deletes every row of the playlist whose audio id matches, so a track listed twice loses both
     * entries.
     */
    public static void removeFromPlaylist(final Context context, final long audioId, final long playlistId) {
        final Uri uri = MediaStore.Audio.Playlists.Members.getContentUri("external", playlistId);
        final ContentResolver resolver = context.getContentResolver();
        final String[] selectArg = new String[1];
        selectArg[0] = Long.toString(audioId);
        resolver.delete(uri, MediaStore.Audio.Playlists.Members.AUDIO_ID + " = ? ", selectArg);
    }

    /**
     * Returns at once. The id arrives later through the callback, or -1 if nothing was created.
     */
    public static void createPlaylist(Context context, String name, PlaylistCreatedCallback callback) {
        CreatePlaylistTask task = new CreatePlaylistTask(name, context, callback);
        task.execute();
    }

    /**
     * Largest number of rows sent in one bulkInsert call.
     */
    private static final int NUMTRACKS = 1000;
    /**
     * Shared by all calls. fillValues fills it and the caller passes it straight to bulkInsert, so
     * those two steps must stay paired.
     */
    private static ContentValues[] valueBatch;

    /**
     * New rows get play orders after the current highest one. For example, with a current maximum
     * of 7 and three ids, the orders are 8, 9 and 10.
     */
    public static void addToPlaylist(Context context, long[] audioIds, long playlistId) {

        final int numsong = audioIds.length;
        int offset = 0;
        int numtrackadd = 0;
        int base = 0;
        int size = numsong;
        final ContentResolver resolver = context.getContentResolver();
        String[] proj = {
                "max(" + MediaStore.Audio.Playlists.Members.PLAY_ORDER + ")"
        };
        final Uri uri = MediaStore.Audio.Playlists.Members.getContentUri("external", playlistId);
        Cursor cur = null;
        try {
            cur = resolver.query(uri, proj, null, null, null);
            if (cur != null && cur.moveToFirst()) {

                // Stays 0 when the cursor is null or returns no row.
                base = cur.getInt(0) + 1;
            }
        } finally {
            if (null != cur) {
                cur.close();
            }
        }
        Toast toast = null;
        // The favourites playlist is rebuilt rather than appended to, and it always shows the
        // fixed added-favourite toast.
        if (playlistId == AppSettings.getFavoritePlaylistId(context)) {
            ArrayList<Enity_SongsMusicStruct> lastInput = PlaylistSongLoader.loadSongs(context, playlistId);
            if (lastInput.size() > 0) {
                // The new song goes first; the existing favourites are removed and re-added after it.
                long[] favoriteIds = new long[lastInput.size() + 1];
                // Only the first of audioIds is placed here. The existing favourites follow it in
                // their loaded order.
                favoriteIds[0] = audioIds[0];
                for (int i = 0; i < lastInput.size(); i++) {
                    favoriteIds[i + 1] = lastInput.get(i).getIdSong();
                    // Each removal is a separate delete. The base was read before these deletes,
                    // so the re-added rows get orders above the old maximum.
                    removeFromPlaylist(context, lastInput.get(i).getIdSong(), playlistId);
                }

                while (offset < size) {

                    fillValues(favoriteIds, offset, NUMTRACKS, base);
                    resolver.bulkInsert(uri, valueBatch);
                    offset += NUMTRACKS;
                }

            } else {
                // An empty favourites playlist takes the ids as given.
                while (offset < size) {

                    fillValues(audioIds, offset, NUMTRACKS, base);
                    resolver.bulkInsert(uri, valueBatch);
                    offset += NUMTRACKS;
                }
            }
            toast = Toast.makeText(context, context.getResources().getString(R.string.added_favorite), Toast.LENGTH_SHORT);
        } else {
            // For example, 2500 ids run three passes, at offsets 0, 1000 and 2000, with the last
            // pass holding 500 rows.
            while (offset < size) {
                fillValues(audioIds, offset, NUMTRACKS, base);
                // Sums the rows each bulkInsert reports, and that count picks the plural form of
                // the toast.
                numtrackadd += resolver.bulkInsert(uri, valueBatch);
                offset += NUMTRACKS;
            }
            toast = Toast.makeText(context, context.getResources().getQuantityString(R.plurals.NNNtrackstoplaylist, numtrackadd, new Object[]{Integer.valueOf(numtrackadd)}), Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    /**
     * Clips len to the ids left after offset. For example, 2500 ids at offset 2000 give len 500.
     * The array is rebuilt only when its length changes, and existing entries are reused because
     * put overwrites both keys. Each row gets play order base + offset + i.
     */
    public static void fillValues(long[] audioIds, int offset, int len, int base) {
        if (offset + len > audioIds.length) {
            len = audioIds.length - offset;
        }
        if (valueBatch == null || valueBatch.length != len) {
            valueBatch = new ContentValues[len];
        }
        for (int i = 0; i < len; i++) {
            if (valueBatch[i] == null) {
                valueBatch[i] = new ContentValues();
            }
            valueBatch[i].put(MediaStore.Audio.Playlists.Members.PLAY_ORDER, base + offset + i);
            valueBatch[i].put(MediaStore.Audio.Playlists.Members.AUDIO_ID, audioIds[offset + i]);
        }
    }
}
