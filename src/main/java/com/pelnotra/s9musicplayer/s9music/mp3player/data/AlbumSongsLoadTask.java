/*
 * Loads every music track of one album from the device's external media store on a background
 * thread and hands the list to a callback on the UI thread. doInBackground fills the
 * caller-supplied results list with one entity per cursor row, and onPostExecute passes that same
 * list on. The callback fires only when the list is non-empty and MainActivity still has a live,
 * non-finishing instance, so an empty album or a failed query produces no callback at all.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.data;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteException;
import android.os.AsyncTask;
import android.provider.BaseColumns;
import android.provider.MediaStore;

import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_SongsMusicStruct;
import com.pelnotra.s9musicplayer.s9music.mp3player.screen_ui.MainActivity;

import java.util.ArrayList;

final class AlbumSongsLoadTask extends AsyncTask <Object, Object, Object> {
    
    /**
     * Numeric album id that is concatenated straight into the SQL selection, so no escaping is
     * needed.
     */
    final long albumId;
    /**
     * Caller-owned list that only doInBackground writes; onPostExecute reads it afterwards,
     * because AsyncTask runs that step once the background work has finished.
     */
    final ArrayList results;
    final Context context;
    final AlbumSongsCallback listener;
    
    AlbumSongsLoadTask (long albumId, Context context, ArrayList<Enity_SongsMusicStruct> results, AlbumSongsCallback listener) {
        this.albumId = albumId;
        this.context = context;
        this.results = results;
        this.listener = listener;
    }
    
    @Override
    protected Object doInBackground (Object... params) {
        
        try {
            // Keeps rows flagged as music that belong to this album; for example, albumId 42 gives
            // "is_music != 0 AND album_id == 42".
            String selection = (MediaStore.Audio.Media.IS_MUSIC + " != 0" + " AND " + MediaStore.Audio.Media.ALBUM_ID + " == " + albumId);
            
            final String[] projection = new String[]{BaseColumns._ID, MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.ALBUM_ID
            };
            
            // No sort order is passed, so rows arrive in the provider's default order.
            Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, selection, null, null);
            if (cursor != null) {
            	if (cursor.moveToFirst()) {
                    do {
                    	// A fresh entity per row; the local albumId read below shadows the field,
                    	// but the selection makes both equal on every row.
                    	Enity_SongsMusicStruct structSong = new Enity_SongsMusicStruct();
                    	// Id
                        final long id = cursor.getLong(cursor.getColumnIndexOrThrow(BaseColumns._ID));
                        // NameArtist
                        final String artist = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST));
                        // duration
                        long duration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION));
                        // Path
                        final String data = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
                        // Name Sons
                        final String title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE));
                        // Name Album
                        final String albumName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM));
                        // Album_Id
                        final long albumId = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID));
                        
                        
                        // Stays empty when albumArtUri returns null and toString throws, so the
                        // song then carries an empty art URI instead of aborting the load.
                        String URIString = "";
                        
                        try {
                        	URIString = MediaHelper.albumArtUri(albumId).toString();
						} catch (NullPointerException e) {
							e.printStackTrace();
						}
                        
                        structSong.setDurationSong(duration);
                        structSong.setDisplay("");
                        structSong.setNameArtist(artist);
                        structSong.setSongpath(data);
                        structSong.setNameSong(title);
                        structSong.setIdSong(id);
                        structSong.setAlbum(albumName);
                        structSong.setIdAbum(albumId);
                        structSong.setUriAvataAlbum(URIString);
                        
                        // Rows are appended in cursor order with no duration filter beyond the
                        // selection.
                        results.add(structSong);
                        
                    } while (cursor.moveToNext());
                }

                cursor.close();
            }
        } catch (IllegalArgumentException e) {
            // A missing column from getColumnIndexOrThrow ends the loop; songs already added stay
            // in the list and are still delivered.
            e.printStackTrace();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }
    
    @Override
    protected void onPostExecute ( Object res ) {
        super.onPostExecute(res);
        // Skips the callback while the activity is gone or finishing, and also when nothing was
        // found.
        if (listener != null && MainActivity.getInstance() != null && !MainActivity.getInstance().isFinishing() && results.size() > 0)
            listener.onSongsLoaded(results);
    }
    
}
