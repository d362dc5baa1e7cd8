/*
 * Checks the four library tabs of the home pager against the fixed song library: each tab's sorted
 * list, its header tiles of the newest entries, a tile's play icon, the detail screen a row opens,
 * and the section indexers behind the fast scrollers. page reads a tab's view from the pager
 * adapter, and playIcon climbs from a tile's title to the tile to reach its icon. launchOn
 * restarts the app on a library of given lines. The last test presses play with click so the
 * loading is still pending when the activity turns or the service stops.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player;

import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.pelnotra.s9musicplayer.s9music.mp3player.cus_view.CustomViews_RecentViewCustomType1;
import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_SongsMusicStruct;
import com.pelnotra.s9musicplayer.s9music.mp3player.screen_ui.MainActivity;
import com.pelnotra.s9musicplayer.s9music.mp3player.screen_ui.SplashActivity;
import com.pelnotra.s9musicplayer.s9music.mp3player.ui_service.Service_MusicPlayer;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import device.Device;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** A tall screen, so that each tab shows all its rows. */
@Config(qualifiers = "h1000dp")
public class LibraryTest extends AppTest {
    /**
     * Id of a header tile's big text, used both to find a tile by its title and to read all the
     * tiles' titles.
     */
    private static final int TILE = R.id.tv_recent_viewcustom_type__big_text;

    @Test
    public void tracksListsAllSongsByTitleUnderTheThreeNewestAndATapPlaysIt() {
        View page = page(1);
        assertEquals(asList("Folded Sky", "Ink Rain", "Last Train", "Lighthouse", "Morning Tide", "Neon Rail",
                "Quiet Room", "Salt Wind", "Signal Fire"), texts(page, R.id.txv_item_song__name));
        // The header tiles hold the three newest songs, newest first, unlike the alphabetical list
        // under them.
        assertEquals(asList("Quiet Room", "Ink Rain", "Folded Sky"), texts(page, TILE));
        tap(in(page, "Lighthouse", R.id.txv_item_song__name));
        assertEquals("Lighthouse", playing());
        // Tapping a tile's own title plays that song too, not only a list row.
        tap(in(page, "Ink Rain", TILE));
        assertEquals("Ink Rain", playing());
    }

    @Test
    public void albumsGridPlaysAHeaderAlbumAndOpensTheTappedAlbumPastTheHeaderRow() {
        tap(R.id.rdbAlbum);
        View page = page(2);
        assertEquals(asList("Blue Harbor", "Night Engines", "Paper Gardens"), texts(page, R.id.txv_item_album__name));
        assertEquals(asList("Paper Gardens", "Night Engines", "Blue Harbor"), texts(page, TILE));
        tapPlay(page, "Night Engines");
        assertEquals("Neon Rail", playing());
        // The queue holds only the album's three songs, in the album's own order rather than by
        // title.
        assertEquals(asList("Neon Rail", "Signal Fire", "Last Train"), queue());

        // The grid begins with the header row, and the detail title shows that the tapped row
        // opens its own album and not one a position away.
        tap(in(page, "Paper Gardens", R.id.txv_item_album__name));
        assertDetail("Paper Gardens", "Folded Sky", "Ink Rain", "Quiet Room");
    }

    @Test
    public void artistsListOpensTheTappedArtistAndThePlayIconPlaysTheirSongs() {
        tap(R.id.rdbArtists);
        View page = page(3);
        assertEquals(asList("Ana Reyes", "Milo Grant", "The Copper Lines"), texts(page, R.id.txv_item_artist__name));
        assertEquals(asList("Milo Grant", "The Copper Lines", "Ana Reyes"), texts(page, TILE));
        tapPlay(page, "Ana Reyes");
        assertEquals("Morning Tide", playing());
        assertEquals(asList("Morning Tide", "Salt Wind", "Lighthouse"), queue());

        tap(in(page, "The Copper Lines", R.id.txv_item_artist__name));
        assertDetail("The Copper Lines", "Neon Rail", "Signal Fire", "Last Train");
    }

    @Test
    public void foldersListPlaysAFolderBeforeTheServiceRunsAndOpensTheTappedFolder() {
        tap(R.id.rdbFolder);
        View page = page(4);
        assertEquals(asList("Download", "Music"), texts(page, R.id.txv_item_folder__name));
        assertEquals(asList("Download", "Music"), texts(page, TILE));
        // No song has played yet, so the folder's play icon must bring the service up itself.
        assertNull(service());
        tapPlay(page, "Download");
        assertEquals("Folded Sky", playing());
        // The queue is the folder's four songs in title order.
        assertEquals(asList("Folded Sky", "Ink Rain", "Last Train", "Quiet Room"), queue());

        tap(in(page, "Music", R.id.txv_item_folder__name));
        assertDetail("Music", "Lighthouse", "Morning Tide", "Neon Rail", "Salt Wind", "Signal Fire");
    }

    @Test
    public void aLibraryOfTwoSongsLeavesTheSpareHeaderTilesHidden() throws IOException {
        // Both songs share one artist, album and folder, so Tracks shows two tiles and the other
        // tabs one each; Beta's last field is larger, so it comes first.
        main = launchOn(this,
                "/storage/emulated/0/Music/a.mp3 | Alpha | Ana Reyes | Blue Harbor | 200000 | 1700000000",
                "/storage/emulated/0/Music/b.mp3 | Beta | Ana Reyes | Blue Harbor | 200000 | 1700000100");
        assertEquals(asList("Beta", "Alpha"), texts(page(1), TILE));
        assertEquals(asList("Blue Harbor"), texts(page(2), TILE));
        assertEquals(asList("Ana Reyes"), texts(page(3), TILE));
        assertEquals(asList("Music"), texts(page(4), TILE));
    }

    @Test
    public void eachListsSectionIndexerGivesARowsLetterAndTheFirstRowWithIt() {
        // Tracks: Folded Sky, Ink Rain, Last Train, Lighthouse ... under the header row.
        assertEquals(3, indexer(page(1), R.id.rcv_fragment_songs__songs).getPositionForSection('L'));
        // Artists: Ana Reyes, Milo Grant, The Copper Lines; folders: Download, Music.
        SectionIndexer artists = indexer(page(3), R.id.rcv_fragment_artist);
        // With the header at 0, the rows are Ana Reyes at 1, Milo Grant at 2 and The Copper Lines
        // at 3.
        assertEquals('T', artists.getSectionForPosition(3));
        assertEquals(3, artists.getPositionForSection('T'));
        SectionIndexer folders = indexer(page(4), R.id.rcv_fragment_folder);
        // With the header at 0, Download sits at 1 and Music at 2.
        assertEquals('M', folders.getSectionForPosition(2));
        assertEquals(2, folders.getPositionForSection('M'));
    }

    @Test
    public void songsThatFinishLoadingAfterThePhoneTurnedOrTheServiceStoppedAreDropped() {
        tap(R.id.rdbFolder);
        pressPlay(page(4), "Download");
        // The rotated activity replaces main while the folder's songs are still loading, and the
        // late result must not start a service.
        main = Device.turn(main);
        assertNull(service());

        // Playing Ink Rain starts the service, so the next case covers a service that stops while
        // a load is pending.
        tap(in(page(1), "Ink Rain", R.id.txv_item_song__name));
        tap(R.id.rdbFolder);
        pressPlay(page(4), "Download");
        Device.stop(Service_MusicPlayer.class);
        // The service stops while the folder load is pending; after settling, the late songs must
        // not bring it back.
        settle();
        assertNull(service());
        tap(in(page(1), "Folded Sky", R.id.txv_item_song__name));
        tap(R.id.rdbAlbum);
        // Same case through an album tile instead of a folder.
        pressPlay(page(2), "Night Engines");
        Device.stop(Service_MusicPlayer.class);
        settle();
        assertNull(service());
    }

    /** The section indexer (a fast scroller's view of it) of the list with this id under root. */
    static SectionIndexer indexer(View root, int list) {
        // The cast needs the list's adapter to implement SectionIndexer; any other adapter fails
        // here with ClassCastException.
        return (SectionIndexer) ((RecyclerView) root.findViewById(list)).getAdapter();
    }

    /** Ends the app and starts it again on a library of these lines (stubs/device/library.txt's format). */
    static MainActivity launchOn(AppTest app, String... songs) throws IOException {
        File library = File.createTempFile("library", ".txt");
        library.deleteOnExit();
        // One song per line, written in the platform charset to a temp file that is deleted when
        // the JVM exits.
        Files.write(library.toPath(), asList(songs), Charset.defaultCharset());
        // The running app is stopped before the device is given the new library; the launch then
        // goes through the splash screen to the main activity.
        app.stopApp();
        Device.setUp(library);
        return Device.launch(SplashActivity.class, MainActivity.class);
    }

    private View page(int index) {
        ViewPager pager = view(R.id.viewpage);
        // Takes the tab's fragment from the pager adapter by index; getView is null if that
        // fragment has no view yet.
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    private void tapPlay(View page, String tile) {
        // Uses tap rather than click, so the press is handled before the next assertion, unlike
        // pressPlay.
        tap(playIcon(page, tile));
    }

    /** Presses a tile's play icon and leaves the app no time to act on it. */
    private void pressPlay(View page, String tile) {
        click(playIcon(page, tile));
    }

    private View playIcon(View page, String tile) {
        // The loop assumes the title text sits inside a tile view and climbs parents until it
        // reaches one.
        View view = in(page, tile, TILE);
        while (!(view instanceof CustomViews_RecentViewCustomType1)) {
            view = (View) view.getParent();
        }
        return ((CustomViews_RecentViewCustomType1) view).getIconPlay();
    }

    private void assertDetail(String title, String... songs) {
        // The detail screen is found by its fragment tag, then its title and its listed song names
        // are compared.
        View detail = main.getSupportFragmentManager().findFragmentByTag("FRG_DETAIL_ITEM").getView();
        assertEquals(title, ((TextView) detail.findViewById(R.id.tv_detail_view__name)).getText().toString());
        assertEquals(asList(songs), texts(detail, R.id.tv_item_detail_album__name));
    }

    /**
     * Song names of the service's current playlist, in order; service() must not be null here.
     */
    private List<String> queue() {
        List<String> names = new ArrayList<>();
        for (Enity_SongsMusicStruct song : service().getPlaylist()) {
            names.add(song.getNameSong());
        }
        return names;
    }

}
