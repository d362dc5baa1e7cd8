/*
 * Static entry points for the media loaders, plus small list and path helpers used by them. Each
 * load method creates a fresh list, starts the matching AsyncTask with it and returns at once;
 * results arrive later through the listener on the UI thread. Folder songs reuse the all-songs
 * load with an adapter in front of the listener.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.data;

import android.content.ContentUris;
import android.content.Context;
import android.net.Uri;

import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_AlbumMusicMusicStruct;
import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_ArtistMusicStruct;
import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_SongsMusicStruct;

import java.util.ArrayList;

public class MediaHelper {
    
    public static void loadAlbumSongs (Context context, long idAlbum, AlbumSongsCallback listener) {
        final ArrayList<Enity_SongsMusicStruct> results = new ArrayList<>();
        // AsyncTask instances run only once, so each call builds a new task and list; execute must
        // be called from the UI thread.
        new AlbumSongsLoadTask(idAlbum, context, results, listener).execute();
    }
    
    public static void loadFolders (Context context, FoldersLoadedCallback listener) {
        final ArrayList<String> results = new ArrayList<>();
        new FoldersLoadTask(context, results, listener).execute();
    }
    
    public static void loadAlbums (Context context, AlbumLoadListener listener) {
        final ArrayList<Enity_AlbumMusicMusicStruct> results = new ArrayList<>();
        new AlbumsLoadTask(context, results, listener).execute();
    }
    
    public static void loadArtists (Context context, ArtistsCallback listener) {
        final ArrayList<Enity_ArtistMusicStruct> results = new ArrayList<>();
        new ArtistsLoadTask(context, results, listener).execute();
    }
    
    public static void loadAllSongs (Context context, AllSongsCallback listener) {
        final ArrayList<Enity_SongsMusicStruct> results = new ArrayList<>();
        new AllSongsLoadTask(context, results, listener).execute();
    }
    
    public static void loadArtistSongs (Context context, String name, ArtistSongsCallback listener) {
        final ArrayList<Enity_SongsMusicStruct> results = new ArrayList<>();
        new ArtistSongsLoadTask(name, context, results, listener).execute();
    }
    
    /**
     * All songs are loaded, then passed to FolderSongsCallbackAdapter together with the folder
     * name and a new empty list.
     */
    public static void loadFolderSongs (Context context, String name, SongsLoadListener listener) {
        final ArrayList<Enity_SongsMusicStruct> results = new ArrayList<>();
        // Folder songs come from the same query as all songs, so they share its filters: no
        // alarms, ringtones, notifications or podcasts, and nothing under 10 seconds.
        loadAllSongs(context, new FolderSongsCallbackAdapter(name, results, listener));
    }
    
    /**
     * Linear scan that calls equals on item, so item must be non-null; for example, ["a","b","a"]
     * with "a" gives 2.
     */
    static int countOccurrences (ArrayList<String> list, String item) {
        int count = 0;
        for (int i = 0; i < list.size(); i++) {
            if (item.equals(list.get(i))) {
                count++;
            }
        }
        return count;
    }
    
    static Uri albumArtUri (Long albumId) {
        Uri artworkUri = null;
        try {
            Uri sArtworkUri = Uri.parse("content://media/external/audio/albumart");
            artworkUri = ContentUris.withAppendedId(sArtworkUri, albumId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return artworkUri;
    }
    
    /**
     * Works on an array snapshot while removing from the live list and keeps the first occurrence
     * of each value; for example, [a,b,a,a] becomes [a,a,b]... then [a,b]. The list is changed in
     * place and returned.
     */
    static ArrayList<String> removeDuplicates (ArrayList<String> list) {
        for (Object elem : list.toArray()) {
            if (list.indexOf(elem) != list.lastIndexOf(elem)) {
                list.remove(list.lastIndexOf(elem));
            }
        }
        return list;
    }
    
    /**
     * Returns the name of the file's parent folder; for example, /storage/emulated/0/Music/x.mp3
     * gives "Music", and /storage/emulated/0/x.mp3 gives "0", shown as "External Storage". A path
     * without "/" throws inside the try and yields "<unknown>", while null yields "".
     */
    static String getVolumeName (String path) {
        String name = "";
        if (path != null) {
            try {
                int start = path.lastIndexOf("/");
                String tmp = path.substring(0, start);
                
                start = tmp.lastIndexOf("/");
                name = tmp.substring(start + 1, tmp.length());
                
                if (name.equals("0")) {
                    name = "External Storage";
                }
            } catch (Exception e) {
                name = "<unknown>";
            }
        }
        return name;
    }
    
    /**
     * Cuts at the last "/", so /a/b/c.mp3 gives /a/b; a null or empty path gives "", and any other
     * path must contain a "/".
     */
    static String getParentPath (String path) {
        if (path != null && !path.equals("")) {
            int start = path.lastIndexOf("/");
            return path.substring(0, start);
        } else {
            return "";
        }
    }
}
