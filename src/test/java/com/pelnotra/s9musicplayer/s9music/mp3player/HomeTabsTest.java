/*
 * Checks that the home radio buttons and the view pager stay in step both ways: a tapped button
 * selects its page, and a page set on the pager checks its button.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player;

import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class HomeTabsTest extends AppTest {

    @Test
    public void radioButtonsAndSwipesSwitchTheTabs() {
        ViewPager pager = view(R.id.viewpage);
        // The pager opens on page 1, the tracks tab, not on page 0.
        assertEquals(1, pager.getCurrentItem());
        tap(R.id.rdbAlbum);
        assertEquals(2, pager.getCurrentItem());
        tap(R.id.rdbPlaylist);
        assertEquals(0, pager.getCurrentItem());
        assertTrue(((RadioButton) view(R.id.rdbPlaylist)).isChecked());
        pager.setCurrentItem(3);
        // The wait lets the page change settle before the button state is read.
        wait(500);
        assertTrue(((RadioButton) view(R.id.rdbArtists)).isChecked());
        pager.setCurrentItem(4);
        wait(500);
        assertTrue(((RadioButton) view(R.id.rdbFolder)).isChecked());
    }
}
