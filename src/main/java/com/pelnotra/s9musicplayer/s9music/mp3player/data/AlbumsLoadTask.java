/*
 * Builds the album list from the media store's album table on a background thread, sorted by album
 * name. For each album it runs a second query over all music tracks, ordered by title, and takes
 * the first track whose album id matches. That track's duration decides whether the album is kept,
 * and its date-added value is stored on the album. The filled list reaches the listener on the UI
 * thread only if it is non-empty and MainActivity is alive and not finishing.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.data;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.BaseColumns;
import android.provider.MediaStore;

import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_AlbumMusicMusicStruct;
import com.pelnotra.s9musicplayer.s9music.mp3player.screen_ui.MainActivity;

import java.util.ArrayList;

/**
 * all album in sqdcard 
 *
 */
final class AlbumsLoadTask extends AsyncTask<Object, Object, Object> {
    
    /**
     * Caller-owned list filled in the background and handed to the listener afterwards.
     */
    final ArrayList results;
    final Context context;
    final AlbumLoadListener listener;
    
    AlbumsLoadTask (Context context, ArrayList<Enity_AlbumMusicMusicStruct> results, AlbumLoadListener listener) {
        this.context = context;
        this.results = results;
        this.listener = listener;
    }
    
    @Override
    protected Object doInBackground (Object... params){
    	
    	try {
    		final Uri uri = MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI;
    		final String[] projection = new String[]{BaseColumns._ID, MediaStore.Audio.Albums.ALBUM, MediaStore.Audio.Albums.ARTIST, MediaStore.Audio.Albums.ALBUM_ART, MediaStore.Audio.Albums.NUMBER_OF_SONGS};
			// Ascending by album name, so kept albums appear in that order.
			final Cursor cursor = context.getContentResolver().query(uri, projection,null,null, MediaStore.Audio.Albums.ALBUM + " ASC");
			if (cursor != null && cursor.moveToFirst()) {
				
				try {
					
					do {
						final Enity_AlbumMusicMusicStruct struct = new Enity_AlbumMusicMusicStruct();
						// get Id
						final long idAlbum = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Albums._ID));
						
						struct.setIdAlbum(idAlbum);

						// set URI String;
						String URIString = "";

						// A null art URI makes toString throw; catching it leaves URIString empty
						// and lets the album be kept.
						try {
							URIString = MediaHelper.albumArtUri(idAlbum).toString();
						} catch (final NullPointerException e) {
							e.printStackTrace();
						}

						// get Name
						final String nameAlbum = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Albums.ALBUM));
						// get nameArtist
						final String nameArtist = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Albums.ARTIST));
						// get path Avata
						final String albumArt = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Albums.ALBUM_ART));
						// set numsong in album
						final String numofSong = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Albums.NUMBER_OF_SONGS));

						// Stays 0 unless a matching track is found, which keeps albums without
						// playable tracks out of the list.
						long duration = 0;

						String selection = MediaStore.Audio.Media.IS_MUSIC + " != 0";
						long albumID = 0;
						long dateAdded = 0;

						// Queries every music track again for each album, so the total work grows
						// with albums times tracks.
						Cursor trackCursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[] { MediaStore.Audio.Media.ALBUM_ID, MediaStore.Audio.Media.DATE_ADDED, MediaStore.Audio.Media.DURATION }, selection, null, MediaStore.Audio.Media.TITLE + " ASC");
						if (trackCursor != null) {
							if (trackCursor.moveToFirst()) {

								do {

									albumID = trackCursor.getLong(trackCursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID));
									dateAdded = trackCursor.getLong(trackCursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_ADDED));

									// set Duration
									if (albumID == idAlbum) {

										// Only the first matching track in title order sets the
										// duration; for example, an album whose alphabetically
										// first track lasts 800 ms is dropped even if its other
										// tracks are longer.
										duration = trackCursor.getLong(trackCursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION));

										// Negative provider values are clamped to 0, which the
										// filter below then rejects.
										if (duration <= 0) {
											duration = 0;
										}

										// Stores the track's DATE_ADDED value, narrowed to int, on
										// the album.
										struct.setFirstYear((int) dateAdded);

										break;
									}
								} while (trackCursor.moveToNext());
							}
							trackCursor.close();									
								
						}else{
							// A null track cursor leaves duration at 0, so the album is not added.
							struct.setFirstYear(0);
						}
						  
						struct.setNameAlbum(nameAlbum);
						struct.setAlbArtist(nameArtist);
						struct.setAlbArt(albumArt);
						struct.setNumberSonginAlbum(numofSong);
						struct.setUriAlbum(URIString);

						// An album is kept only when its chosen track lasts over 1000 ms.
						if (duration > 1000) {
							results.add(struct);
						}

					} while (cursor.moveToNext());
					
				} catch (Exception e) {
					// Any failure stops the scan, keeps albums added so far, and still lets the
					// cursor below be closed.
					e.printStackTrace();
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
    protected void onPostExecute ( Object res ) {
        // The listener sees the list only when it is non-empty and the activity is still usable.
        if (listener != null && MainActivity.getInstance() != null && !MainActivity.getInstance().isFinishing() && results.size() > 0)
            listener.onAlbumsLoaded(results);
        super.onPostExecute(res);
    }
    
}
