/*
 * Follows the app's start from SplashActivity, through the storage permission, into MainActivity,
 * with Device playing the phone's side. Each test sets Device up on the sample library and tears
 * it down afterwards. Device.settle answers permission requests the way answerPermissions last set
 * them. idleFor moves the clock forward in steps, and startedActivity and open read which activity
 * the splash or main screen started. The cases are: storage granted opens the main screen after
 * the splash delay; storage refused on the splash is asked again and then sent to the app
 * settings; storage refused for good on the main screen opens the settings once and is asked again
 * on return.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player;

import android.Manifest;
import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.provider.Settings;

import com.pelnotra.s9musicplayer.s9music.mp3player.screen_ui.MainActivity;
import com.pelnotra.s9musicplayer.s9music.mp3player.screen_ui.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import device.Device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        Device.setUp(null);
    }

    @After
    public void tearDown() {
        Device.tearDown();
    }

    @Test
    public void grantedStorageOpensTheMainScreenAfterTheSplashDelay() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Device.settle(splash);
        // Settling answered this request; permissions are granted by default, so the splash goes
        // on.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE,
                shadowOf(splash).getLastRequestedPermission().requestedPermissions[0]);
        // After 1.5 s nothing has been started. Another 0.6 s, 2.1 s in all, passes the splash
        // delay, and only then is MainActivity started.
        Device.idleFor(1500, splash);
        assertNull(Device.startedActivity(splash));
        Device.idleFor(600, splash);
        MainActivity main = Device.open(splash, MainActivity.class);
        // MainActivity makes its own permission request even though storage was already granted on
        // the splash.
        assertNotNull(shadowOf(main).getLastRequestedPermission());
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("FRG_CONTENT"));
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("FRG_PLAY_SONG"));
    }

    @Test
    public void refusedStorageIsAskedAgainThenSentToTheAppSettings() {
        // The request is refused while the framework says a rationale should be shown, which sends
        // the splash down the path that asks again instead of giving up.
        Device.answerPermissions(false);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity.PermissionsRequest first = shadowOf(splash).getLastRequestedPermission();
        Device.settle(splash);
        // A new PermissionsRequest object means the splash asked a second time after the first
        // refusal.
        assertNotSame(first, shadowOf(splash).getLastRequestedPermission());

        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, false);
        // The result is delivered by hand with request code 1 and -1, which is
        // PackageManager.PERMISSION_DENIED, instead of going through settle.
        splash.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{-1});
        assertEquals("Permission necessary : Please Click Permissions ", ShadowToast.getTextOfLatestToast());
        Intent settings = Device.startedActivity(splash);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // Even after 3 s the splash starts nothing else while it waits for the settings screen.
        Device.idleFor(3000, splash);
        assertNull(Device.startedActivity(splash));

        // Back from the settings without access, the splash stays and says so.
        shadowOf(splash).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertEquals(" Please Click Permissions Again ", ShadowToast.getTextOfLatestToast());
        assertFalse(splash.isFinishing());
        // Storage is now granted, so this second return from the settings lets the splash continue
        // to MainActivity after its delay.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        shadowOf(splash).receiveResult(settings, Activity.RESULT_CANCELED, null);
        Device.idleFor(2100, splash);
        Device.open(splash, MainActivity.class);
    }

    @Test
    public void storageRefusedForGoodOnTheMainScreenOpensTheSettingsOnceAndIsAskedAgainOnReturn() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Device.settle(splash);
        // The 2.1 s passes the splash delay, so MainActivity has been started. The refusal set
        // next applies to MainActivity's own request, and with no rationale set it counts as
        // permanent.
        Device.idleFor(2100, splash);
        Device.answerPermissions(false);
        MainActivity main = Device.open(splash, MainActivity.class);
        assertEquals("Never Again", ShadowToast.getTextOfLatestToast());
        assertEquals(Settings.ACTION_SETTINGS, Device.startedActivity(main).getAction());
        // A second read finds nothing, which shows the settings were opened only once.
        assertNull(Device.startedActivity(main));
        // The content fragment is not added while storage stays refused.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("FRG_CONTENT"));

        // The user allows storage in the settings and comes back.
        Device.answerPermissions(true);
        // Instrumentation makes the lifecycle calls that a trip to the settings and back would
        // make. On resume the app is expected to ask again; Device now grants, so FRG_CONTENT
        // appears.
        Instrumentation phone = new Instrumentation();
        phone.callActivityOnPause(main);
        phone.callActivityOnStop(main);
        phone.callActivityOnRestart(main);
        phone.callActivityOnStart(main);
        phone.callActivityOnResume(main);
        Device.settle(main);
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("FRG_CONTENT"));
    }
}
