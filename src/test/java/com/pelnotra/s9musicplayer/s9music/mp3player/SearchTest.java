/*
 * Checks the all-songs search screen. openSearch taps the search icon and keeps the root view of
 * the fragment tagged FRG_AllSONG. type and shown both read that view, so openSearch must run
 * first. type sets the search field, settles the app and returns the song titles now listed. One
 * test filters the sample library by title and by artist and then plays a result; the other
 * launches on a two-song library and checks that case and accents are ignored.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player;

import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.List;

import static com.pelnotra.s9musicplayer.s9music.mp3player.LibraryTest.launchOn;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

@Config(qualifiers = "h1000dp")
public class SearchTest extends AppTest {
    private View screen;

    @Test
    public void theFieldFiltersAllSongsByTitleOrArtistAndATapPlaysTheResult() {
        openSearch();
        assertEquals(asList("Folded Sky", "Ink Rain", "Last Train", "Lighthouse", "Morning Tide", "Neon Rail",
                "Quiet Room", "Salt Wind", "Signal Fire"), shown());
        // In the sorted list, position 3 is "Last Train", so its fast-scroll section is its first
        // letter.
        assertEquals('L', LibraryTest.indexer(screen, R.id.rcv_fragment_songs__songs).getSectionForPosition(3));
        assertEquals(asList("Ink Rain", "Last Train"), type("rain"));
        // An empty query lists all nine songs again.
        assertEquals(9, type("").size());
        assertEquals(asList("Last Train", "Neon Rail", "Signal Fire"), type("copper"));

        tap(in(screen, "Signal Fire", R.id.txv_item_song__name));
        assertEquals("Signal Fire", playing());
        // The tap comes after the "copper" filter, so the playlist holds only the three songs that
        // filter listed.
        assertEquals(3, service().getPlaylist().size());
    }

    @Test
    public void caseAndAccentsDoNotMatter() throws IOException {
        main = launchOn(this,
                "/storage/emulated/0/Music/a.mp3 | Café Noir | Ana Reyes | Blue Harbor | 200000 | 1700000000",
                "/storage/emulated/0/Music/b.mp3 | Night | Zoë Park | Blue Harbor | 200000 | 1700000100");
        openSearch();
        assertEquals(asList("Café Noir"), type("CAFE"));
        assertEquals(asList("Night"), type("zoe"));
    }

    private void openSearch() {
        tap(R.id.img_frg_main__img_search);
        screen = main.getSupportFragmentManager().findFragmentByTag("FRG_AllSONG").getView();
    }

    private List<String> type(String text) {
        ((EditText) screen.findViewById(R.id.edt_frm_all_song__search_song)).setText(text);
        settle();
        return shown();
    }

    private List<String> shown() {
        return texts(screen, R.id.txv_item_song__name);
    }
}
