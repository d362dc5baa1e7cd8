/*
 * Follows one path of back presses through search, album detail, the expanded player with its
 * playlist overlay and equalizer, and home, checking that each back undoes exactly the last step.
 * On home, the first back raises the rate dialog instead of closing the app, and only a back after
 * that dialog is dismissed finishes the activity.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;

import com.pelnotra.s9musicplayer.s9music.mp3player.sup.View_PlaylistPlaying;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A 1000 dp tall screen keeps more list rows laid out and shown, and the text lookups need those
 * rows.
 */
@Config(qualifiers = "h1000dp")
public class BackTest extends AppTest {

    @Test
    public void backReturnsWhereTheUserCameFromAndOnHomeLeavesAfterTheDueRateDialog() {
        tap(R.id.img_frg_main__img_search);
        assertTrue(shown("FRG_AllSONG"));
        back();
        assertHome();

        tap(R.id.rdbAlbum);
        tap(in(main.getWindow().getDecorView(), "Paper Gardens", R.id.txv_item_album__name));
        tap(in(fragment("FRG_DETAIL_ITEM").getView(), "Ink Rain", R.id.tv_item_detail_album__name));
        // Tapping the bottom bar expands the sliding player panel, which the later EXPANDED checks
        // depend on.
        tap(R.id.lnl_activity_main__bottom);
        tap(R.id.img_frm_playing__playlist);
        assertTrue(View_PlaylistPlaying.getInstance().isShown());
        back();
        assertFalse(View_PlaylistPlaying.getInstance().isShown());
        assertEquals(SlidingUpPanelLayout.PanelState.EXPANDED, panel());
        tap(R.id.img_frm_playing__equalizer);
        assertTrue(shown("FRG_EQUALIZER"));
        back();
        assertFalse(shown("FRG_EQUALIZER"));
        assertEquals(SlidingUpPanelLayout.PanelState.EXPANDED, panel());
        back();
        assertEquals(SlidingUpPanelLayout.PanelState.COLLAPSED, panel());
        assertTrue(shown("FRG_DETAIL_ITEM"));
        back();
        assertHome();
        // Returning home leaves the pager on the tab that was chosen before the album was opened.
        assertEquals(2, ((ViewPager) view(R.id.viewpage)).getCurrentItem());

        back();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing() && rate.findViewById(R.id.ivOne) != null);
        assertFalse(main.isFinishing());
        // This dismisses the dialog itself, so the next back reaches the activity.
        rate.onBackPressed();
        back();
        assertTrue(main.isFinishing());
    }

    private void assertHome() {
        assertTrue(shown("FRG_CONTENT"));
        assertFalse(shown("FRG_AllSONG"));
        assertFalse(shown("FRG_DETAIL_ITEM"));
        assertFalse(main.isFinishing());
    }

    private Fragment fragment(String tag) {
        return main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private boolean shown(String tag) {
        return fragment(tag) != null && fragment(tag).isVisible();
    }

    private SlidingUpPanelLayout.PanelState panel() {
        return ((SlidingUpPanelLayout) view(R.id.sliding_layout)).getPanelState();
    }
    private void back() {
        // Down and up together make one key press; the wait gives fragment changes and panel
        // animation time to finish.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        wait(500);
    }
}
