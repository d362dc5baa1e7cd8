/*
 * Drives the now-playing heart through adds and removals, then checks that the favourites tile
 * count, the favourites screen's order and its play controls all agree with what is left.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player;

import android.view.View;

import com.pelnotra.s9musicplayer.s9music.mp3player.cus_view.CustomViews_RecentViewCustomType1;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

public class FavouritesTest extends AppTest {

    @Test
    public void theHeartAddsAndRemovesTheSongAndTheFavouritesScreenPlaysThem() {
        tap(in(view(R.id.rcv_fragment_songs__songs), "Ink Rain", R.id.txv_item_song__name));
        tap(R.id.lnl_activity_main__bottom);
        // The heart on Ink Rain adds it, and the toast shows the add path ran.
        tap(R.id.img_frm_playing__add_favorite);
        assertEquals("Added to favourites", ShadowToast.getTextOfLatestToast());
        tap(R.id.iv_play_song__next);
        assertEquals("Last Train", playing());
        // Two taps on Last Train add it and then remove it, so it must not appear among the
        // favourites below.
        tap(R.id.img_frm_playing__add_favorite);
        tap(R.id.img_frm_playing__add_favorite);
        tap(R.id.iv_play_song__next);
        // Next moves on to Lighthouse, which is added, leaving Ink Rain and Lighthouse: hence the
        // count of two.
        tap(R.id.img_frm_playing__add_favorite);
        main.onBackPressed();
        // The wait gives the home header time to refresh after the panel closes, before its tile
        // is read.
        wait(500);
        CustomViews_RecentViewCustomType1 tile = main.findViewById(R.id.recent_hearder_item_frm2__recent_view4);
        assertEquals("2 Tracks", tile.getSmallTextView().getText().toString());

        tap(R.id.img_frg_main__setting);
        View favourites = main.getSupportFragmentManager().findFragmentByTag("Favourite").getView();
        // Lighthouse is listed before Ink Rain, the reverse of the order in which they were added.
        assertEquals(asList("Lighthouse", "Ink Rain"), texts(favourites, R.id.tv_item_detail_album__name));
        tap(in(favourites, "Ink Rain"));
        assertEquals("Ink Rain", playing());
        // Play all starts from the first listed row, Lighthouse.
        tap(favourites.findViewById(R.id.tv_fragment_favorote__play_all));
        assertEquals("Lighthouse", playing());
    }
}
