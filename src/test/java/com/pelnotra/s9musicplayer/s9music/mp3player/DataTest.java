/*
 * Checks the loaders' filtering, grouping and ordering against a media library built from six
 * fixture rows in a temporary file and served through MediaStoreProvider. Loaders report through
 * callbacks that store into loaded, and names settles the app before reading it, so each assertion
 * sees the list from the latest load.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player;

import android.content.ContentValues;
import android.net.Uri;
import android.provider.MediaStore;

import com.pelnotra.s9musicplayer.s9music.mp3player.data.AllSongsLoader;
import com.pelnotra.s9musicplayer.s9music.mp3player.data.MediaHelper;
import com.pelnotra.s9musicplayer.s9music.mp3player.data.PlaylistRepository;
import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_AlbumMusicMusicStruct;
import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_ArtistMusicStruct;
import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_FolderMusicStruct;
import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_Playlist;
import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_SongsMusicStruct;
import com.pelnotra.s9musicplayer.s9music.mp3player.util.AppSettings;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import device.MediaStoreProvider;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

/** The loaders against the MediaStore stand-in filled with this test's own songs. */
public class DataTest extends AppTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Overwritten by every callback; only the list from the most recent load means anything.
     */
    private List<?> loaded;

    @Before
    public void fillTheMediaStore() throws IOException {
        File library = folder.newFile("library.txt");
        // Rows are pipe-separated. Bravo and Delta have the two smallest values in the fifth
        // column, and they are the rows missing from the plain song lists below.
        Files.write(library.toPath(), asList(
                "/storage/emulated/0/Music/alpha.mp3 | Alpha | Rory O'Neil | Coast | 200000 | 1600000300",
                "/storage/emulated/0/Music/bravo.mp3 | Bravo | Rory O'Neil | Coast | 9000 | 1600000100",
                "/storage/emulated/0/Music/foxtrot.mp3 | Foxtrot | Zed | Fox | 100000 | 1600000600",
                "/storage/emulated/0/Podcasts/charlie.mp3 | Charlie | Mia Stone | Dunes | 180000 | 1600000200",
                "/storage/emulated/0/delta.mp3 | Delta | Mia Stone | Echo | 500 | 1600000400",
                "/storage/emulated/0/golf.mp3 | Golf | Zed | Fox | 60000 | 1600000500"));
        MediaStoreProvider.setLibrary(library);
        // Registers the provider under the media authority, so MediaStore queries made through
        // main reach these rows.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
    }

    @Test
    public void songLoadersKeepTheirSongsInTheirOrder() {
        MediaHelper.loadAllSongs(main, list -> loaded = list);
        // MediaHelper returns the four songs sorted by title, while AllSongsLoader returns the
        // same four in falling order of the last column (endings 600, 500, 300, 200).
        assertEquals(asList("Alpha", "Charlie", "Foxtrot", "Golf"), names(Enity_SongsMusicStruct::getNameSong));
        assertEquals(asList("Foxtrot", "Golf", "Alpha", "Charlie"), names(AllSongsLoader.loadAllSongs(main), Enity_SongsMusicStruct::getNameSong));
        MediaHelper.loadAlbumSongs(main, 1, list -> loaded = list);
        // Album id 1 is the album of Alpha and Bravo. Bravo is kept here, so album songs are not
        // filtered the way the all-songs lists are.
        assertEquals(asList("Alpha", "Bravo"), names(Enity_SongsMusicStruct::getNameSong));
        MediaHelper.loadArtistSongs(main, "Mia Stone", list -> loaded = list);
        assertEquals(asList("Charlie"), names(Enity_SongsMusicStruct::getNameSong));
        MediaHelper.loadArtistSongs(main, "Rory O'Neil", list -> loaded = list);
        assertEquals(asList("Alpha", "Bravo"), names(Enity_SongsMusicStruct::getNameSong));
        // The folder name matches only the Music directory, not Podcasts or the storage root.
        MediaHelper.loadFolderSongs(main, "Music", list -> loaded = list);
        assertEquals(asList("Alpha", "Foxtrot"), names(Enity_SongsMusicStruct::getNameSong));
    }

    @Test
    public void albumsArtistsAndFoldersAreGroupedAndCounted() {
        MediaHelper.loadAlbums(main, list -> loaded = list);
        // Each album counts its songs, Bravo included; Echo, whose only song is Delta, does not
        // appear at all.
        assertEquals(asList("Coast 2", "Dunes 1", "Fox 2"),
                names((Enity_AlbumMusicMusicStruct album) -> album.getNameAlbum() + " " + album.getNumberSonginAlbum()));
        MediaHelper.loadArtists(main, list -> loaded = list);
        // Each pair is albums/songs per artist. The artist of Charlie and Delta gets 2/2, so Delta
        // counts here even though no song list shows it.
        assertEquals(asList("Mia Stone 2/2", "Rory O'Neil 1/2", "Zed 1/2"), names((Enity_ArtistMusicStruct artist) ->
                artist.getStrArtist() + " " + artist.getNumberAlbumOfArtist() + "/" + artist.getNumberSongOfArtist()));
        MediaHelper.loadFolders(main, list -> loaded = list);
        // Files lying directly in the storage root form a folder named External Storage, where
        // only Golf counts. The expected order is not alphabetical.
        assertEquals(asList("Music 2", "External Storage 1", "Podcasts 1"),
                names((Enity_FolderMusicStruct folder) -> folder.getNameFolder() + " " + folder.getNumberSongOfFolder()));
    }

    @Test
    public void usersPlaylistsFollowTheBuiltInsByNameAndFavouritesComeOnce() {
        for (String name : new String[]{"Zebra", "Favourites", "Apple"}) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Audio.Playlists.NAME, name);
            Uri playlist = main.getContentResolver().insert(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, values);
            if (name.equals("Favourites")) {
                // The new row's id is the last path segment of the returned uri, and storing it
                // marks this playlist as the favourite.
                AppSettings.setFavoritePlaylistId(main, Long.parseLong(playlist.getLastPathSegment()));
            }
        }
        PlaylistRepository.loadPlaylists(main, true, list -> loaded = list);
        // The three built-in lists come first, then the favourite, then the remaining lists by
        // name whatever their insertion order; the favourite is not listed a second time.
        assertEquals(asList("Recently added", "Recently played", "Most played", "Favourites", "Apple", "Zebra"),
                names(Enity_Playlist::getName));
        assertEquals(AppSettings.getFavoritePlaylistId(main), ((Enity_Playlist) loaded.get(3)).getId());
    }

    @SuppressWarnings("unchecked")
    private <T> List<String> names(Function<T, String> name) {
        // A callback may run after its load call returns, so the app is settled before loaded is
        // read.
        settle();
        return names((List<T>) loaded, name);
    }

    private static <T> List<String> names(List<T> items, Function<T, String> name) {
        List<String> names = new ArrayList<>();
        for (T item : items) {
            names.add(name.apply(item));
        }
        return names;
    }
}
