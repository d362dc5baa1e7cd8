/*
 * Queries all audio in the external media store, sorted by title, on a background thread and turns
 * each row into a song entity that includes date added, date modified and an album-art URI. The
 * SQL selection drops alarms, notifications, ringtones, podcasts and anything shorter than 10
 * seconds. The caller's list is filled in doInBackground and passed to the listener in
 * onPostExecute, but only when it is non-empty and MainActivity is alive and not finishing.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.data;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.os.AsyncTask;
import android.provider.BaseColumns;
import android.provider.MediaStore;

import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_SongsMusicStruct;
import com.pelnotra.s9musicplayer.s9music.mp3player.screen_ui.MainActivity;

import java.util.ArrayList;

/**
 * all song in sqdcard 
 *
 */
final class AllSongsLoadTask extends AsyncTask<Object, Object, Object> {
    
    /**
     * Caller-owned list filled in the background and handed to the listener afterwards.
     */
    final ArrayList results;
    final AllSongsCallback listener;
    final Context context;
    
    AllSongsLoadTask (Context context, ArrayList results,AllSongsCallback listener) {
        this.results = results;
        this.listener = listener;
        this.context = context;
    }
    
    @Override
    protected Object doInBackground (Object... params) {
    	try {
    		//findSongEnabled
			final String selection = (MediaStore.Audio.Media.IS_ALARM + " == 0"  
					+ " AND " + MediaStore.Audio.Media.IS_NOTIFICATION + " == 0" 
					+ " AND " + MediaStore.Audio.Media.IS_RINGTONE + " == 0" 
					+ " AND " + MediaStore.Audio.Media.IS_PODCAST + " == 0"  
					+ " AND " + MediaStore.Audio.Media.DURATION + ">= 10000");
			
			final String[] projection = new String[] { BaseColumns._ID, MediaStore.Audio.Media.ARTIST,
					MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DURATION,
					MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.ALBUM_ID,
					MediaStore.Audio.Media.DATE_ADDED,MediaStore.Audio.Media.DATE_MODIFIED };
			
			// Ascending by title, so callers get an alphabetical list.
			Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection,
					selection, null, MediaStore.Audio.Media.TITLE + " ASC");
			
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					do {
						final Enity_SongsMusicStruct structTrack = new Enity_SongsMusicStruct();
						// Id
						final long id = cursor.getLong(cursor.getColumnIndexOrThrow(BaseColumns._ID));
						// NameArtist
						final String artist = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST));
						// duration
						final long duration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION));
						// Path
						final String data = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
						// Name Sons
						final String title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE));
						// Name Album
						final String albumName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM));
						// Album_Id
						final long albumId = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID));
						// Date added
						final long dateAdded = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_ADDED));
						// Date modified
						final long dateModify = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_MODIFIED));
						
						String URIString = "";

						// A null art URI makes toString throw; the song is then kept with an empty
						// URI string.
						try {
							URIString = MediaHelper.albumArtUri(albumId).toString();
						} catch (final NullPointerException e) {
							e.printStackTrace();
						}
						
						structTrack.setDurationSong(duration);
						structTrack.setDisplay("");
						structTrack.setNameArtist(artist);
						structTrack.setSongpath(data);
						structTrack.setNameSong(title);
						structTrack.setIdSong(id);
						structTrack.setAlbum(albumName);
						structTrack.setIdAbum(albumId);
						structTrack.setDate_added(dateAdded);
						structTrack.setDate_modified(dateModify);
						structTrack.setUriAvataAlbum(URIString);
						
						// Applies a 1000 ms floor, but every row already passed the 10000 ms limit
						// in the selection, so that limit is the one in effect.
						if (structTrack.getDurationSong() >= 1000) {
							results.add(structTrack);
						}
					} while (cursor.moveToNext());
				}
				cursor.close();
			}
		} catch (SQLException e) {
			e.printStackTrace();

		} catch (Exception e) {
			e.printStackTrace();
		}
        return null;
    }
    
    @Override
    protected void onPostExecute (final Object res) {
        super.onPostExecute(res);
        // No callback when the activity is gone or finishing, or when no song qualified.
        if (listener != null && MainActivity.getInstance() != null && !MainActivity.getInstance().isFinishing() && results.size() > 0)
            listener.onSongsLoaded(results);
    }
    
}
