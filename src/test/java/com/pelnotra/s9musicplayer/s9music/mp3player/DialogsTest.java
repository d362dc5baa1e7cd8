/*
 * Covers the rate and update dialogs. With built-in settings the rate dialog appears on the fourth
 * song started; remote values served before a relaunch change when it appears and whether the
 * update prompt shows. Three stars open a mail chooser, and four stars open the store page.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player;

import android.app.Dialog;
import android.content.Intent;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.pelnotra.s9musicplayer.s9music.mp3player.screen_ui.MainActivity;
import com.pelnotra.s9musicplayer.s9music.mp3player.screen_ui.SplashActivity;
import com.pelnotra.s9musicplayer.s9music.mp3player.util.AppSettings;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import device.Device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

@Config(qualifiers = "h1000dp")
public class DialogsTest extends AppTest {

    @After
    public void clearServedConfig() {
        // Values served here outlive the test, so clearing them keeps one test's config out of the
        // next.
        FirebaseRemoteConfig.serveForTest(null, null);
    }

    @Test
    public void theRateDialogShowsOnceAtTheThresholdAndThreeStarsStartAMail() {
        tapText("Folded Sky");
        tapText("Ink Rain");
        tapText("Last Train");
        // Three plays stay below the built-in threshold, and the fourth brings up the dialog.
        assertNull(shown(R.id.ivOne));
        tapText("Lighthouse");
        Dialog rate = shown(R.id.ivOne);
        tap(rate.findViewById(R.id.ivThree));
        assertFalse(rate.isShowing());
        // The chooser carries the mail intent in EXTRA_INTENT.
        Intent chooser = Device.startedActivity(main);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
        tapText("Morning Tide");
        // Once shown and answered, the dialog does not come back on later plays.
        assertNull(shown(R.id.ivOne));
    }

    @Test
    public void fetchedValuesApplyAnUpdateShowsOnlyForANewerVersionAndFourStarsOpenTheStore() {
        FirebaseRemoteConfig.serveForTest("show_update", "true");
        FirebaseRemoteConfig.serveForTest("new_version_code", "23");
        FirebaseRemoteConfig.serveForTest("number_show_dialog_rate", "1");
        FirebaseRemoteConfig.serveForTest("number_show_no_ads", "7");
        // A relaunch is needed because the served values are fetched and applied at start-up.
        restart();
        // With new_version_code 23 no update dialog appears, while 24 below brings it up.
        assertNull(shown(R.id.md_content));
        // The served counts are stored in AppSettings as integers.
        assertEquals(1, AppSettings.getRateDialogShowCount(main));
        assertEquals(7, AppSettings.getRemoveAdsShowCount(main));

        FirebaseRemoteConfig.serveForTest("new_version_code", "24");
        restart();
        MaterialDialog update = (MaterialDialog) shown(R.id.md_content);
        assertEquals("A new version is available. Would you like to update now?",
                update.getContentView().getText().toString());
        tap(update.getActionButton(DialogAction.NEGATIVE));

        tapText("Folded Sky");
        // With a served count of 1, the first play is not enough and the dialog comes with the
        // second.
        assertNull(shown(R.id.ivOne));
        tapText("Ink Rain");
        // Finds the dialog holding the four-star view, then taps that view.
        tap(shown(R.id.ivFour).findViewById(R.id.ivFour));
        Intent store = Device.startedActivity(main);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + main.getPackageName(), store.getDataString());
    }

    private void restart() {
        // Tearing down and launching again runs the splash screen and the start-up fetch anew.
        Device.tearDown();
        Device.setUp(null);
        main = Device.launch(SplashActivity.class, MainActivity.class);
    }

    /** The dialog on screen holding this view, or null. */
    private static Dialog shown(int id) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                return dialog;
            }
        }
        return null;
    }
}
