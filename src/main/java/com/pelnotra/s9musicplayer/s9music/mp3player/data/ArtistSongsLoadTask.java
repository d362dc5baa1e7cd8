/*
 * Loads, on a background thread, the music tracks whose ARTIST value exactly matches a given name
 * and that last longer than one second. Each row becomes a song entity with its album-art URI,
 * added to a caller-supplied list. The list goes to the listener on the UI thread only if it is
 * non-empty and MainActivity is alive and not finishing.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.data;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteException;
import android.os.AsyncTask;
import android.provider.BaseColumns;
import android.provider.MediaStore;

import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_SongsMusicStruct;
import com.pelnotra.s9musicplayer.s9music.mp3player.screen_ui.MainActivity;

import java.util.ArrayList;

final class ArtistSongsLoadTask extends AsyncTask <Object, Object, Object> {
    
    /**
     * Exact artist string to match; it is escaped before going into SQL.
     */
    final String artistName;
    /**
     * Caller-owned list filled in the background and handed to the listener afterwards.
     */
    final ArrayList results;
    final Context context;
    final ArtistSongsCallback listener;
    
    ArtistSongsLoadTask (final String name, final Context context, final ArrayList <Enity_SongsMusicStruct> results, final ArtistSongsCallback listener) {
        this.artistName = name;
        this.results = results;
        this.context = context;
        this.listener = listener;
    }
    
    @Override
    protected Object doInBackground (Object... params) {
        try {
            final StringBuilder builder = new StringBuilder();
            // sqlEscapeString quotes the name and doubles inner quotes, so O'Brien becomes
            // 'O''Brien'; this gives "is_music != 0 AND duration > 1000 AND artist == 'O''Brien'".
            // Matching is exact, so a name that differs only in spacing finds nothing.
            builder.append(MediaStore.Audio.Media.IS_MUSIC + " != 0").append(" AND ").append(MediaStore.Audio.Media.DURATION + " > 1000").append(" AND ").append(MediaStore.Audio.Media.ARTIST).append(" == ").append(DatabaseUtils.sqlEscapeString(artistName));
            
            final String[] projection = new String[]{BaseColumns._ID, MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.ALBUM_ID};
            // Sorting by artist puts no order among these rows, since every row carries the same
            // artist.
            final Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, builder.toString(), null, MediaStore.Audio.Media.ARTIST + " ASC");
            if (cursor != null) {
            	if (cursor.moveToFirst()) {
                    do {
                    	Enity_SongsMusicStruct structSong = new Enity_SongsMusicStruct();
                    	 //getId
                        final long id = cursor.getLong(cursor.getColumnIndexOrThrow(BaseColumns._ID));
                        // get nameArtist
                        final String artist = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST));
                        // get duration
                        final long duration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION));
                        //get Path
                        final String data = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
                      //get Name song
                        final String title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE));
                        //get album name
                        final String albumName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM));
                        //get album id in album table
                        final Long albumId = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID));
                        
                        // Stays empty when albumArtUri returns null and toString throws.
                        String URIString = "";
                        try {
                        	 //set URIById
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
                        
                        // No further filtering here; the duration limit is already applied in SQL.
                        results.add(structSong);
                        
                    } while (cursor.moveToNext());
                }
            	cursor.close();
	           }
        }catch (IllegalArgumentException e) {
            // A missing column or query error ends the scan; songs added before it are still
            // delivered.
            e.printStackTrace();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }
    
    @Override
    protected void onPostExecute (Object res) {
        super.onPostExecute(res);
        // No callback when the activity is gone or finishing, or when the artist has no qualifying
        // tracks.
        if (listener != null && MainActivity.getInstance() != null && !MainActivity.getInstance().isFinishing() && results.size() > 0)
            listener.onSongsLoaded(results);
    }
    
}
