/*
 * Opens the detail list from each home tab (album, artist, folder, playlist), plays a song from
 * it, and leaves by the back arrow, the back key or a left swipe on the list, checking each time
 * that home is current again. It also checks that the first-use tutorial overlay closes once and
 * stays closed.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.pelnotra.s9musicplayer.s9music.mp3player.constants.PlayerSettings;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class DetailTest extends AppTest {

    @Before
    public void goOffline() {
        PlaylistsTest.offline(main);
    }

    @Test
    public void aTapPlaysFromThatSongAndBackOrALeftSwipeReturnsHome() {
        tap(R.id.rdbAlbum);
        // The first detail screen of a fresh app shows the tutorial overlay, and tapping its text
        // closes it.
        tap(in(view(R.id.rcv_fragment_album), "Night Engines", R.id.txv_item_album__name));
        View detail = detail();
        View tutorial = detail.findViewById(R.id.rll_frg_detail_item__tutorial);
        assertTrue(tutorial.isShown());
        tap(detail.findViewById(R.id.tv_frg_detail_item__tutorial));
        assertFalse(tutorial.isShown());
        playFrom(detail, "Signal Fire");
        tap(detail.findViewById(R.id.img_detail_view__back));
        assertHome();

        tap(R.id.rdbArtists);
        tap(in(view(R.id.rcv_fragment_artist), "Milo Grant", R.id.txv_item_artist__name));
        detail = detail();
        // Already hidden on this second detail screen, because it was closed during the album
        // step.
        assertFalse(detail.findViewById(R.id.rll_frg_detail_item__tutorial).isShown());
        playFrom(detail, "Ink Rain");
        main.onBackPressed();
        wait(500);
        assertHome();

        tap(R.id.rdbFolder);
        tap(in(view(R.id.rcv_fragment_folder), "Music", R.id.txv_item_folder__name));
        detail = detail();
        playFrom(detail, "Neon Rail");
        swipeLeft(detail.findViewById(R.id.rcv_frg_detail_item__songs));
        assertHome();

        tap(R.id.rdbPlaylist);
        // The list opened from this playlist tile must contain Ink Rain for playFrom to find it.
        tap(PlaylistsTest.tile(view(R.id.rcv_fragment_playlist__playlists), 1, R.id.img_recent_viewcustom_type__img_icon));
        playFrom(detail(), "Ink Rain");
    }

    @Test
    public void oneLeftSwipeOnTheSongListGoesBackOnceAndTheAppStaysOpen() {
        tap(R.id.img_frg_main__img_search);
        swipeLeft(main.getSupportFragmentManager().findFragmentByTag("FRG_AllSONG").getView().findViewById(R.id.rcv_fragment_songs__songs));
        assertHome();
        assertFalse(main.isFinishing());
    }

    private View detail() {
        return main.getSupportFragmentManager().findFragmentByTag("FRG_DETAIL_ITEM").getView();
    }

    private void playFrom(View detail, String song) {
        tap(in(detail, song, R.id.tv_item_detail_album__name));
        assertEquals(song, playing());
    }

    private void assertHome() {
        // Checks both the tag the app records and the fragment actually on screen.
        assertEquals("FRG_CONTENT", PlayerSettings.currentFragmentTag);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("FRG_CONTENT").isVisible());
    }

    /** A finger drawn 200 px to the left across the list in moves 16 ms apart; the gesture ends as the list goes. */
    private void swipeLeft(View list) {
        long down = SystemClock.uptimeMillis();
        // x runs 300, 250, 200, 150, 100, giving one DOWN and four MOVEs, with 16 ms of idle time
        // after each so the gesture has speed.
        for (int x = 300; x >= 100; x -= 50) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(),
                    x == 300 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, 100, 0));
            wait(16);
        }
        // Closes the event stream the list was given, and the longer wait lets the return to home
        // finish.
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 100, 100, 0));
        wait(500);
    }
}
