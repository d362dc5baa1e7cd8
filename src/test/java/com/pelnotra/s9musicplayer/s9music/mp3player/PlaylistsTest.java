/*
 * Covers the playlists tab: the four built-in lists ahead of the user's playlists, creating one
 * through the name dialog and the song picker, deleting one with a long press, and the recently
 * played and most played lists. goOffline runs before each test so that no network is active.
 * Tiles are read by index into TILES, and createPlaylist is the shared path through the dialog and
 * the picker.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PlaylistsTest extends AppTest {
    /**
     * Ids of the four header tiles, in the order the built-ins are listed: recently added,
     * recently played, most played, favourites.
     */
    private static final int[] TILES = {R.id.recent_hearder_item_frm2__recent_view1, R.id.recent_hearder_item_frm2__recent_view2,
            R.id.recent_hearder_item_frm2__recent_view3, R.id.recent_hearder_item_frm2__recent_view4};
    /**
     * Toast expected when the name is empty or already in use.
     */
    private static final String REFUSED = "The playlist could not be created";

    /** The phone has no network, so lists open their detail screens at once (HomeFragment's online gate). */
    @Before
    public void goOffline() {
        offline(main);
    }

    static void offline(Context context) {
        // A null active network means there is no connection.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    public void builtInsComeFirstThenTheUsersPlaylistsWhichOpenAndPlay() {
        createPlaylist("Road", "Last Train", "Folded Sky");
        View list = view(R.id.rcv_fragment_playlist__playlists);
        // Built-ins are read from the tile text id and user playlists from the row id, merged in
        // layout order; a user name is shown after a bullet and two spaces.
        assertEquals(asList("Recently added", "Recently played", "Most played", "Favourites", "•  Road"),
                texts(list, R.id.tv_recent_viewcustom_type__big_text, R.id.tv_frg_playlist__name));
        // Recently added holds all nine songs, and the others are empty because nothing has played
        // yet.
        assertEquals(asList("9 Tracks", "0 Tracks", "0 Tracks", "0 Tracks", "2 Tracks"),
                texts(list, R.id.tv_recent_viewcustom_type__small_text, R.id.tv_frg_playlist__count_song));
        // Position 1, the first row after the header, files under R.
        assertEquals('R', LibraryTest.indexer(list, R.id.rcv_fragment_playlist__playlists).getSectionForPosition(1));

        tap(tile(list, 0, R.id.img_recent_viewcustom_type__img_play));
        assertEquals("Quiet Room", playing());
        // The recently added tile's play icon starts its newest song, Quiet Room, with all nine
        // songs queued.
        assertEquals(9, service().getPlaylist().size());

        tapText("•  Road");
        assertEquals(asList("Last Train", "Folded Sky"), texts(fragmentView("FRG_DETAIL_ITEM"), R.id.tv_item_detail_album__name));
        tap(fragmentView("FRG_DETAIL_ITEM").findViewById(R.id.img_detail_view__back));
        // The tile's icon, unlike its play icon, opens the list's detail screen, newest first.
        tap(tile(list, 0, R.id.img_recent_viewcustom_type__img_icon));
        View detail = fragmentView("FRG_DETAIL_ITEM");
        assertEquals("9 Tracks", ((TextView) detail.findViewById(R.id.tv_detail_view__text2)).getText().toString());
        assertEquals(asList("Quiet Room", "Ink Rain", "Folded Sky"), texts(detail, R.id.tv_item_detail_album__name).subList(0, 3));
    }

    @Test
    @Config(qualifiers = "land")
    public void createTakesANewNameThenDoneAddsTheCheckedSongsOnce() {
        tap(R.id.rdbPlaylist);
        // An empty name is refused with a toast, and the dialog stays open.
        Dialog dialog = nameDialog("");
        assertEquals(REFUSED, ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.et_name_album)).setText("Road");
        tap(dialog.findViewById(R.id.tv_ok_dialog_create_name_album));
        assertFalse(dialog.isShowing());

        View picker = fragmentView("FRG_AllSONG");
        // Ink Rain is tapped twice, which unchecks it and leaves Folded Sky and Last Train.
        for (String song : new String[]{"Folded Sky", "Ink Rain", "Last Train", "Ink Rain"}) {
            tap(in(picker, song));
        }
        // On a landscape screen, scrolling away and back binds the checked rows to recycled holders.
        RecyclerView songs = picker.findViewById(R.id.rcv_fragment_songs__songs);
        songs.scrollBy(0, 1000);
        songs.scrollBy(0, -1000);
        tap(picker.findViewById(R.id.tv_frm_all_song__tv_done));
        // Two tracks, Folded Sky and Last Train, because Ink Rain was unchecked.
        assertEquals("2 tracks added to the playlist", ShadowToast.getTextOfLatestToast());
        RecyclerView list = view(R.id.rcv_fragment_playlist__playlists);
        // Scrolls so the user's playlist row is on screen in the short landscape layout.
        list.scrollBy(0, 1000);
        assertEquals(asList("•  Road", "2 Tracks"), texts(list, R.id.tv_frg_playlist__name, R.id.tv_frg_playlist__count_song));

        // A name already in use is refused in the same way.
        dialog = nameDialog("Road");
        assertEquals(REFUSED, ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void longPressAsksAndYesDeletesThePlaylist() {
        createPlaylist("Road", "Ink Rain");
        View list = view(R.id.rcv_fragment_playlist__playlists);
        wait(600);
        ((View) text("•  Road").getParent()).performLongClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Delete this playlist?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(asList(), texts(list, R.id.tv_frg_playlist__name));
        assertTrue(view(R.id.rll_fragment_playlist__no_playlist).isShown());
        // The playlist is also gone from the media store, not only from the list.
        try (Cursor cursor = main.getContentResolver().query(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            assertEquals(0, cursor.getCount());
        }
    }

    @Test
    public void startedSongsShowInRecentlyPlayedNewestFirstAndInMostPlayedByCount() {
        tap(R.id.rdbPlaylist);
        View list = view(R.id.rcv_fragment_playlist__playlists);
        tap(tile(list, 0, R.id.img_recent_viewcustom_type__img_icon));
        View detail = fragmentView("FRG_DETAIL_ITEM");
        // Ink Rain plays twice and Quiet Room and Folded Sky once each, so three different songs
        // reach both lists.
        for (String song : new String[]{"Ink Rain", "Quiet Room", "Ink Rain", "Folded Sky"}) {
            tap(in(detail, song));
            assertEquals(song, playing());
        }
        tap(detail.findViewById(R.id.img_detail_view__back));
        // Recently played and most played each count three different songs, and favourites stays
        // empty.
        assertEquals(asList("9 Tracks", "3 Tracks", "3 Tracks", "0 Tracks"), texts(list, R.id.tv_recent_viewcustom_type__small_text));

        tap(tile(list, 1, R.id.img_recent_viewcustom_type__img_icon));
        detail = fragmentView("FRG_DETAIL_ITEM");
        // Recently played shows the last one started first, and Ink Rain only once although it
        // played twice.
        assertEquals(asList("Folded Sky", "Ink Rain", "Quiet Room"), texts(detail, R.id.tv_item_detail_album__name));
        tap(detail.findViewById(R.id.img_detail_view__back));
        tap(tile(list, 2, R.id.img_recent_viewcustom_type__img_icon));
        // Most played starts with Ink Rain, the only song played twice.
        assertEquals("Ink Rain", texts(fragmentView("FRG_DETAIL_ITEM"), R.id.tv_item_detail_album__name).get(0));
    }

    /** Creates a playlist as the user does: the create dialog, then the song picker and Done. */
    void createPlaylist(String name, String... songs) {
        tap(R.id.rdbPlaylist);
        nameDialog(name);
        View picker = fragmentView("FRG_AllSONG");
        for (String song : songs) {
            tap(in(picker, song));
        }
        tap(picker.findViewById(R.id.tv_frm_all_song__tv_done));
    }

    private Dialog nameDialog(String name) {
        tap(R.id.lnl_hearder_item_frm2__button_create);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_name_album)).setText(name);
        tap(dialog.findViewById(R.id.tv_ok_dialog_create_name_album));
        return dialog;
    }

    static View tile(View list, int index, int part) {
        // Finds the header tile first and then the part inside it, so the same part id in other
        // tiles is not picked up.
        return list.findViewById(TILES[index]).findViewById(part);
    }

    View fragmentView(String tag) {
        // The fragment must already be added under this tag, or the chained getView call throws
        // NullPointerException.
        return main.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }
    /** The texts of the views under root with any of these ids, in layout order. */
}
