/*
 * Base for the app's Robolectric tests. Each test gets reset player settings and a launched
 * MainActivity, and helpers turn user actions into view calls, advance the clock, and find views
 * by id or by shown text. All helpers go through main, so they work only between startApp and
 * stopApp.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelnotra.s9musicplayer.s9music.mp3player.constants.PlayerSettings;
import com.pelnotra.s9musicplayer.s9music.mp3player.screen_ui.MainActivity;
import com.pelnotra.s9musicplayer.s9music.mp3player.screen_ui.SplashActivity;
import com.pelnotra.s9musicplayer.s9music.mp3player.ui_service.Service_MusicPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import device.Device;

import static org.junit.Assert.assertNotNull;

/**
 * Starts the app as a user does (splash, then the main screen) on the sample library, and drives
 * it through its views: taps, typed text, time passing.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Set anew by startApp for every test; DialogsTest reassigns it after a relaunch.
     */
    protected MainActivity main;

    @Before
    public void startApp() {
        // A new process starts with the app's static state as the code declares it.
        PlayerSettings.currentFragmentTag = "FRG_CONTENT";
        PlayerSettings.playbackActive = false;
        PlayerSettings.repeatAll = false;
        PlayerSettings.repeatOne = false;
        PlayerSettings.shuffle = false;
        Device.setUp(null);
        // Launch goes through the splash screen and returns the main activity that follows it.
        main = Device.launch(SplashActivity.class, MainActivity.class);
    }

    @After
    public void stopApp() {
        Device.tearDown();
    }

    protected void settle() {
        Device.settle(main);
    }

    protected void wait(int millis) {
        Device.idleFor(millis, main);
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T view(int id) {
        // The cast is unchecked: a wrong T surfaces as a ClassCastException at the caller, and a
        // missing id fails with the view's resource entry name.
        T view = (T) main.findViewById(id);
        assertNotNull("no view " + main.getResources().getResourceEntryName(id), view);
        return view;
    }

    /** Taps a view (after the app's double-tap guard has passed) and lets the app react for a while. */
    protected void tap(View view) {
        click(view);
        wait(500);
    }

    /** Taps a view after the app's double-tap guard has passed, and leaves the app no time to react. */
    protected void click(View view) {
        // 600 ms is more than ClickThrottle's 500 ms interval, so the previous accepted tap cannot
        // cause this one to be dropped.
        wait(600);
        View target = view;
        // A text inside a list row usually has no listener of its own, so the click goes to the
        // nearest ancestor that has one. If none has, the topmost View ancestor gets performClick.
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        target.performClick();
    }

    protected void tap(int id) {
        tap(view(id));
    }

    /** The shown text views with exactly this text, in layout order (a ViewPager's pages beside the current one count as shown). */
    protected List<TextView> texts(String text) {
        List<TextView> found = new ArrayList<>();
        collect(main.getWindow().getDecorView(), text, found);
        return found;
    }

    /** The first shown text view under root with this text and one of these ids (any id when none). */
    protected static TextView in(View root, String text, int... ids) {
        List<TextView> found = new ArrayList<>();
        collect(root, text, found, ids);
        if (found.isEmpty()) {
            throw new AssertionError("not on screen: " + text);
        }
        return found.get(0);
    }

    /** The texts of the shown views under root with any of these ids, in layout order. */
    protected static List<String> texts(View root, int... ids) {
        List<TextView> found = new ArrayList<>();
        collect(root, null, found, ids);
        List<String> texts = new ArrayList<>();
        for (TextView view : found) {
            texts.add(view.getText().toString());
        }
        return texts;
    }

    protected TextView text(String text) {
        return in(main.getWindow().getDecorView(), text);
    }

    protected void tapText(String text) {
        tap(text(text));
    }

    protected Service_MusicPlayer service() {
        return Service_MusicPlayer.getInstance();
    }

    protected String playing() {
        Service_MusicPlayer service = service();
        // Null means nothing is playing, either because there is no service instance or because it
        // is paused.
        if (service == null || !service.isPlaying()) {
            return null;
        }
        return service.getCurrentSong().getNameSong();
    }

    private static void collect(View view, String text, List<TextView> found, int... ids) {
        // A hidden view hides its whole subtree, so the search stops here instead of descending.
        if (!view.isShown()) {
            return;
        }
        boolean wanted = ids.length == 0;
        for (int id : ids) {
            // Matching any one id is enough, and an empty ids array accepts every view.
            wanted |= view.getId() == id;
        }
        // contentEquals compares the characters of any CharSequence, so styled text still matches
        // a plain string; a null text accepts any content.
        if (wanted && view instanceof TextView && (text == null || text.contentEquals(((TextView) view).getText()))) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            // The search goes depth-first in child order, which gives the layout order the helpers
            // promise.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text, found, ids);
            }
        }
    }
}
