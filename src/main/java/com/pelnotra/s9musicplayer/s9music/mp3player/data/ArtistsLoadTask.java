/*
 * Builds the list of all artists from the media store's artist table, sorted by name, on a
 * background thread. For each artist it queries every music track, ordered by title, and takes the
 * first track whose ARTIST equals the artist name; that track's album art URI and date added are
 * stored on the artist. Every artist row is added, whether or not a track matched. Unlike the
 * other loaders, the callback here checks only for a non-null listener and a non-empty list, not
 * the activity state.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.data;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.database.MergeCursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteException;
import android.os.AsyncTask;
import android.provider.BaseColumns;
import android.provider.MediaStore;

import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_ArtistMusicStruct;

import java.util.ArrayList;

final class ArtistsLoadTask extends AsyncTask <Object, Object, Object> {
    
    /**
     * Caller-owned list filled in the background and handed to the listener afterwards.
     */
    final ArrayList results;
    final ArtistsCallback listener;
    final Context context;
    
    ArtistsLoadTask (Context pcontext, ArrayList<Enity_ArtistMusicStruct> presults, ArtistsCallback plistener) {
        context = pcontext;
        results = presults;
        listener = plistener;
    }
    
    @Override
    protected Object doInBackground (Object... params) {
        try {
            final String[] projection = new String[]{BaseColumns._ID, MediaStore.Audio.Artists.ARTIST, MediaStore.Audio.Artists.NUMBER_OF_TRACKS, MediaStore.Audio.Artists.NUMBER_OF_ALBUMS};
            final ContentResolver resolver = context.getContentResolver();
            if (resolver != null) {
                Cursor cur = null;
                
                // Ascending by artist name, which fixes the order of the result list.
                cur = resolver.query(MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Audio.Artists.ARTIST + " ASC");
                
                if (cur != null) {
                    // Wraps the single cursor; iteration behaves the same as on cur itself.
                    final Cursor cursor = new MergeCursor(new Cursor[]{cur});
                    if (cursor.moveToFirst()) {
                        do {
                            final Enity_ArtistMusicStruct structartist = new Enity_ArtistMusicStruct();
                            final long artistId = cursor.getLong(cursor.getColumnIndexOrThrow(BaseColumns._ID));
                            final String artist = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Artists.ARTIST));
                            // Album and track counts come straight from the artist table, not from
                            // the per-artist track scan.
                            final long albumCount = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Artists.NUMBER_OF_ALBUMS));
                            final long trackCount = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Artists.NUMBER_OF_TRACKS));
                            
                            structartist.setIdArtists(artistId);
                            structartist.setStrArtist(artist);
                            structartist.setNumberAlbumOfArtist(albumCount);
                            structartist.setNumberSongOfArtist(trackCount);
                            
                            // set URI String;
                            String URIString = "";
                            
                            Cursor trackCursor = null;
                            
                            String[] trackProjection = {MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.ALBUM_ID, MediaStore.Audio.Media.DATE_ADDED};
                            
                            String selection = MediaStore.Audio.Media.IS_MUSIC + " != 0";
                            
                            // A full track query runs once per artist, so the work grows with
                            // artists times tracks.
                            trackCursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, trackProjection, selection, null, MediaStore.Audio.Media.TITLE + " ASC");
                            
                            // With no tracks to scan, the artist gets an empty art URI and a date
                            // of 0.
                            if (trackCursor == null || !trackCursor.moveToFirst()) {
                                structartist.setUriString("");
                                structartist.setDate_added(0L);
                            } else {
                                do {
                                    String trackArtist = trackCursor.getString(trackCursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST));
                                    long albumID = trackCursor.getLong(trackCursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID));
                                    final long dateAdded = trackCursor.getLong(trackCursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_ADDED)); 
                                    
                                    // The comparison is exact and case-sensitive; a null artist
                                    // name never matches, so that artist keeps whatever defaults
                                    // the entity has.
                                    if (artist != null && artist.equals(trackArtist)) {
                                        URIString = MediaHelper.albumArtUri(albumID).toString();
                                        structartist.setUriString(URIString);
                                        structartist.setDate_added(dateAdded);
                                        // Stops at the first match, so the art comes from the
                                        // alphabetically first track by that artist.
                                        break;
                                    }
                                } while (trackCursor.moveToNext());
                            }
                            if (trackCursor != null) {
                                trackCursor.close();
                            }
                            
                            // Added even when no track matched; there is no count or duration
                            // filter for artists.
                            results.add(structartist);
                        } while (cursor.moveToNext());
                    }
                    cursor.close();
                    cur.close();
                }
            }
        } catch (final IllegalArgumentException e) {
            // A missing column or query error ends the scan; artists already added are still
            // delivered.
            e.printStackTrace();
        } catch (final SQLiteException e) {
            e.printStackTrace();
        } catch (final SQLException e) {
            e.printStackTrace();
        }
        return null;
    }
    
    @Override
    protected void onPostExecute (final Object res) {
        super.onPostExecute(res);
        // Fires whenever the list is non-empty, without checking whether MainActivity is still
        // alive.
        if (listener != null && results.size() > 0) listener.onArtistsLoaded(results);
    }
    
}
