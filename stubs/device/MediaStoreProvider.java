package device;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the phone's MediaStore provider (authority "media", volume "external"): audio
 * media, albums, artists, playlists with their members, and album art, in an in-memory SQLite
 * database filled from a library file. One song a line, fields split by '|', '#' starts a comment:
 * path | title | artist | album | duration (ms) | date added (s) | image relative to the file (optional).
 */
public class MediaStoreProvider extends ContentProvider {

    private static final String AUDIO_COLUMNS = "_data, _display_name, title, artist, album, album_id, artist_id, "
            + "duration, date_added, date_modified, is_music, is_alarm, is_notification, is_ringtone, is_podcast";
    private static final String IN_PLAYLIST = "playlist_id = ?";

    private static File library = new File("stubs/device/library.txt");
    private SQLiteDatabase db;

    /** Chooses the library file; takes effect for providers created afterwards. */
    public static void setLibrary(File file) {
        library = file;
    }

    /** Each song's path and duration in ms, in library order. */
    public static Map<String, Long> songDurations() {
        Map<String, Long> durations = new LinkedHashMap<>();
        for (String[] song : readLibrary()) {
            durations.put(song[0], Long.parseLong(song[4]));
        }
        return durations;
    }

    private static List<String[]> readLibrary() {
        List<String[]> songs = new ArrayList<>();
        try (BufferedReader in = new BufferedReader(new FileReader(library))) {
            for (String line; (line = in.readLine()) != null; ) {
                line = line.trim();
                if (line.length() > 0 && !line.startsWith("#")) {
                    songs.add(line.split("\\s*\\|\\s*"));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read the media library " + library.getAbsolutePath(), e);
        }
        return songs;
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE media (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, title TEXT, artist TEXT,"
                + " album TEXT, album_id INTEGER, artist_id INTEGER, duration INTEGER, date_added INTEGER,"
                + " date_modified INTEGER, album_art TEXT, is_music INTEGER DEFAULT 1, is_alarm INTEGER DEFAULT 0,"
                + " is_notification INTEGER DEFAULT 0, is_ringtone INTEGER DEFAULT 0, is_podcast INTEGER DEFAULT 0)");
        db.execSQL("CREATE VIEW albums AS SELECT album_id AS _id, album, artist, MAX(album_art) AS album_art,"
                + " COUNT(*) AS numsongs FROM media GROUP BY album_id");
        db.execSQL("CREATE VIEW artists AS SELECT artist_id AS _id, artist, COUNT(DISTINCT album_id) AS number_of_albums,"
                + " COUNT(*) AS number_of_tracks FROM media GROUP BY artist_id");
        db.execSQL("CREATE TABLE playlists (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, date_added INTEGER)");
        db.execSQL("CREATE TABLE map (_id INTEGER PRIMARY KEY AUTOINCREMENT, playlist_id INTEGER, audio_id INTEGER,"
                + " play_order INTEGER)");
        db.execSQL("CREATE TRIGGER playlist_gone AFTER DELETE ON playlists BEGIN"
                + " DELETE FROM map WHERE playlist_id = old._id; END");
        db.execSQL("CREATE VIEW members AS SELECT map._id AS _id, playlist_id, audio_id, play_order, " + AUDIO_COLUMNS
                + " FROM map JOIN media ON media._id = map.audio_id");

        List<String> albums = new ArrayList<>();
        List<String> artists = new ArrayList<>();
        for (String[] song : readLibrary()) {
            if (!albums.contains(song[3])) {
                albums.add(song[3]);
            }
            if (!artists.contains(song[2])) {
                artists.add(song[2]);
            }
            ContentValues values = new ContentValues();
            values.put("_data", song[0]);
            values.put("_display_name", new File(song[0]).getName());
            values.put("title", song[1]);
            values.put("artist", song[2]);
            values.put("album", song[3]);
            values.put("album_id", albums.indexOf(song[3]) + 1);
            values.put("artist_id", artists.indexOf(song[2]) + 1);
            values.put("duration", Long.parseLong(song[4]));
            values.put("date_added", Long.parseLong(song[5]));
            values.put("date_modified", Long.parseLong(song[5]));
            if (song.length > 6) {
                values.put("album_art", new File(library.getAbsoluteFile().getParentFile(), song[6]).getPath());
            }
            db.insert("media", null, values);
        }
        return true;
    }

    /** content://media/external/audio/playlists/<id>/members */
    private static boolean isMembers(Uri uri) {
        return uri.getPathSegments().size() > 4;
    }

    /** media, albums, artists, playlists or members; a playlist's members are kept in "map". */
    private static String table(Uri uri) {
        // Any other third segment, such as genres, names no table here, so the call fails; the
        // platform's provider serves those too.
        return isMembers(uri) ? "members" : uri.getPathSegments().get(2);
    }

    private static String[] memberArgs(Uri uri, String[] selectionArgs) {
        return DatabaseUtils.appendSelectionArgs(selectionArgs, new String[]{uri.getPathSegments().get(3)});
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (isMembers(uri)) {
            return db.query("members", projection, DatabaseUtils.concatenateWhere(selection, IN_PLAYLIST),
                    memberArgs(uri, selectionArgs), null, null, sortOrder);
        }
        // A trailing id, as in media/5, is ignored, so every row matches; the platform's provider
        // returns only that row.
        return db.query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        values = new ContentValues(values);
        if (isMembers(uri)) {
            values.put("playlist_id", Long.parseLong(uri.getPathSegments().get(3)));
        } else {
            values.put("date_added", System.currentTimeMillis() / 1000);
        }
        long id = db.insert(isMembers(uri) ? "map" : table(uri), null, values);
        return id < 0 ? null : ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        if (isMembers(uri)) {
            return db.delete("map", DatabaseUtils.concatenateWhere(selection, IN_PLAYLIST), memberArgs(uri, selectionArgs));
        }
        // Here too a trailing id is ignored, so deleting playlists/5 with no selection removes
        // every playlist and, by the trigger, all members.
        return db.delete(table(uri), selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Every update throws, where the platform's provider updates rows such as a playlist's
        // name.
        throw new UnsupportedOperationException("update " + uri);
    }

    @Override
    public String getType(Uri uri) {
        // No MIME type for any uri, unlike the platform's provider.
        return null;
    }

    /** content://media/external/audio/albumart/<albumId>: the album's image, if the library gives one. */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        if ("albumart".equals(uri.getPathSegments().get(2))) {
            try (Cursor cursor = db.query("albums", new String[]{"album_art"}, "_id = ?",
                    new String[]{uri.getLastPathSegment()}, null, null, null)) {
                if (cursor.moveToFirst() && cursor.getString(0) != null) {
                    return ParcelFileDescriptor.open(new File(cursor.getString(0)), ParcelFileDescriptor.MODE_READ_ONLY);
                }
            }
        }
        // Only album art opens here; the platform's provider also opens audio files by their media
        // uri.
        throw new FileNotFoundException("No album art for " + uri);
    }
}
