/*
 * Turns the play-statistics stores into a cursor of media store song rows. querySmartPlaylist
 * picks the most-played or the recently-played list, each capped at 50 entries. The chosen helper
 * reads song ids from that list. buildSongCursor then queries the songs by those ids and wraps the
 * rows in an OrderedCursor together with the ids in list order. The helpers close the statistics
 * cursor in a finally block.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.data;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.pelnotra.s9musicplayer.s9music.mp3player.ui_provider.MostPlayedProvider;
import com.pelnotra.s9musicplayer.s9music.mp3player.ui_provider.RecentSongsRecorder;

public class SmartPlaylistQuery extends CursorSongReader {
    public static Cursor querySmartPlaylist(Context context, PlayStatsOrder playStatsOrder) {
        if (playStatsOrder == PlayStatsOrder.MostPlayed) {
            return queryMostPlayed(context);
        } else if (playStatsOrder == PlayStatsOrder.RecentlyPlayed) {
            return queryRecentlyPlayed(context);
        }
        // Any other order, including null, gives a null cursor.
        return null;
    }

    private static OrderedCursor queryMostPlayed(Context context) {
        Cursor mostPlayed = MostPlayedProvider.getInstance(context).queryTopSongs(50);
        try {
            return buildSongCursor(context, mostPlayed, mostPlayed.getColumnIndex("songid"));
        } finally {
            if (mostPlayed != null) {
                mostPlayed.close();
            }
        }
    }

    private static OrderedCursor buildSongCursor(Context context, Cursor cursor, int columnIndex) {
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                StringBuilder selection = new StringBuilder();
                selection.append(MediaStore.Audio.Media._ID);
                selection.append(" IN (");

                // ids is indexed by cursor position, so entry i keeps the id of row i in the
                // statistics order.
                long[] ids = new long[cursor.getCount()];
                // Example: song ids 7, 3, 9 give the selection _id IN (7,3,9) and ids {7, 3, 9}.
                long id = cursor.getLong(columnIndex);
                selection.append(id);
                ids[cursor.getPosition()] = id;

                while (cursor.moveToNext()) {
                    selection.append(",");
                    id = cursor.getLong(columnIndex);
                    ids[cursor.getPosition()] = id;
                    selection.append(String.valueOf(id));
                }

                selection.append(")");
                String where = selection.toString();

                Cursor songCursor = queryCursor(context, where, null);
                if (songCursor != null) {
                    return new OrderedCursor(songCursor, ids, MediaStore.Audio.Media._ID, null);
                }
            }

            // Reached when the statistics cursor is empty or the song query returns null; both
            // cases give null.
            cursor.close();
        }
        return null;
    }

    private static OrderedCursor queryRecentlyPlayed(Context context) {
        Cursor recentlyPlayed = RecentSongsRecorder.getInstance(context).queryRecentSongs(Integer.toString(50));
        try {
            return buildSongCursor(context, recentlyPlayed, recentlyPlayed.getColumnIndex("songid"));
        } finally {
            if (recentlyPlayed != null) {
                recentlyPlayed.close();
            }
        }
    }
}
