/*
 * Checks the media notification and media buttons against Service_MusicPlayer through three
 * routes. press finds a notification action by its title and sends its PendingIntent. mediaButton
 * broadcasts a key event to MediaButtonReceiver. session calls the session's binder directly.
 * SessionService shadows MediaController so that a button dispatched through the app's controller
 * reaches the app's own session binder. Every press goes through waitForPress and records pressed
 * afterwards, because the app drops a press made within 500 ms of the last one. notification
 * asserts that exactly one notification is posted.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.ui_service;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.session.MediaController;
import android.os.ResultReceiver;
import android.support.v4.media.MediaBrowserServiceCompat;
import android.support.v4.media.session.MediaButtonReceiver;
import android.view.KeyEvent;

import com.pelnotra.s9musicplayer.s9music.mp3player.AppTest;
import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_SongsMusicStruct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaController;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

@Config(shadows = NotificationTest.SessionService.class)
public class NotificationTest extends AppTest {

    /** The phone's media session service: a button sent through the app's session controller reaches that session. */
    @Implements(MediaController.class)
    public static class SessionService extends ShadowMediaController {
        @Implementation
        protected boolean dispatchMediaButtonEvent(KeyEvent event) {
            // Hands the event to the binder's onMediaButton inside an ACTION_MEDIA_BUTTON intent,
            // with the caller details that method takes and no result receiver; returning true
            // reports the event as dispatched.
            ReflectionHelpers.callInstanceMethod(stub(), "onMediaButton", from(String.class, "com.android.systemui"),
                    from(int.class, 1), from(int.class, 1000),
                    from(Intent.class, new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, event)),
                    from(int.class, 0), from(ResultReceiver.class, null));
            return true;
        }

        /** The binder through which the phone's session service calls the app's session. */
        static Object stub() {
            // Reads mCbStub from the framework session behind the service's mediaSession.
            // getInstance is null once the service is closed, as the first test asserts, so this
            // works only while the service runs.
            return ReflectionHelpers.getField(Service_MusicPlayer.getInstance().mediaSession.getMediaSession(), "mCbStub");
        }
    }

    /**
     * Wall-clock time after the last press was handled. It starts at 0, so before the first press
     * waitForPress sleeps nothing beyond its wait(600).
     */
    private long pressed;

    @Test
    public void notificationActionsAndMediaButtonsControlThePlayback() throws Exception {
        tap(texts("Ink Rain").get(1));
        // While playing, the second action is Pause; after a pause it turns to Play, so the action
        // list is rebuilt with the playback state.
        assertEquals(Arrays.asList("Previous", "Pause", "Next", "Close"), actions());
        press("Pause");
        assertNull(playing());
        assertEquals(Arrays.asList("Previous", "Play", "Next", "Close"), actions());
        press("Play");
        assertEquals("Ink Rain", playing());
        assertEquals(Arrays.asList("Previous", "Pause", "Next", "Close"), actions());
        // Next and Previous move through the library's order, from Ink Rain to Last Train and
        // back.
        press("Next");
        assertEquals("Last Train", playing());
        press("Previous");
        assertEquals("Ink Rain", playing());

        mediaButton(KeyEvent.KEYCODE_MEDIA_NEXT);
        assertEquals("Last Train", playing());
        mediaButton(KeyEvent.KEYCODE_MEDIA_PREVIOUS);
        assertEquals("Ink Rain", playing());
        // PLAY_PAUSE toggles: the first press pauses and the second resumes the same song.
        mediaButton(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
        assertNull(playing());
        mediaButton(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
        assertEquals("Ink Rain", playing());

        // The instance is kept before Close because getInstance returns null afterwards; it is
        // needed to check that its player was cleared.
        Service_MusicPlayer service = service();
        press("Close");
        assertNull(playing());
        assertNull(Service_MusicPlayer.getInstance());
        assertNull(service.mediaPlayer);
        assertTrue(notifications().isEmpty());
    }

    @Test
    public void aPauseFromTheSessionNeverStartsPlaybackAndMediaBrowsersCanBind() {
        tap(texts("Ink Rain").get(1));
        // Two pauses in a row leave playback stopped, so a pause sent through the session is never
        // treated as a toggle.
        session("onPause");
        assertNull(playing());
        session("onPause");
        assertNull(playing());
        // A bind with MediaBrowserServiceCompat.SERVICE_INTERFACE returns a binder, so media
        // browsers can connect.
        assertNotNull(service().onBind(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)));
    }

    @Test
    public void aPausedNotificationPostedBeforeAnyPlayingOneOffersPlay() {
        // The service is built and created directly rather than started by the app, so no playing
        // notification was posted before this one.
        ServiceController<Service_MusicPlayer> controller = Robolectric.buildService(Service_MusicPlayer.class).create();
        // A one-song playlist is set by hand before refreshThumbnail posts the notification.
        controller.get().playlist = new ArrayList<>(Collections.singletonList(new Enity_SongsMusicStruct(9, 3,
                "Quiet Room", "Milo Grant", "Paper Gardens", 12000, "/storage/emulated/0/Download/quiet_room.mp3",
                "quiet_room.mp3", 0, "content://media/external/audio/albumart/3", 1703000200, 1703000200)));
        controller.get().refreshThumbnail();
        settle();
        assertEquals(Arrays.asList("Previous", "Play", "Next", "Close"), actions());
        // This hand-built service is not tracked by Device, so it is destroyed here.
        controller.destroy();
    }

    /** A request from a media controller, as the phone's session service hands it to the app's session. */
    private void session(String request) {
        // Calls the named method on the session binder with the same caller package and numbers
        // that SessionService passes.
        ReflectionHelpers.callInstanceMethod(SessionService.stub(), request, from(String.class, "com.android.systemui"),
                from(int.class, 1), from(int.class, 1000));
        wait(500);
    }

    private List<Notification> notifications() {
        NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications();
    }

    private Notification notification() {
        List<Notification> all = notifications();
        // Anything other than exactly one notification fails here.
        assertEquals(1, all.size());
        return all.get(0);
    }

    private List<String> actions() {
        List<String> titles = new ArrayList<>();
        for (Notification.Action action : notification().actions) {
            titles.add(action.title.toString());
        }
        return titles;
    }

    private void press(String title) throws Exception {
        for (Notification.Action action : notification().actions) {
            if (title.equals(action.title.toString())) {
                waitForPress();
                // The app gets 1000 ms to handle the press before the time is noted, so pressed is
                // no earlier than the moment the press was taken.
                action.actionIntent.send();
                wait(1000);
                pressed = System.currentTimeMillis();
                return;
            }
        }
        // A title that no action carries fails the test.
        throw new AssertionError("no action " + title);
    }

    private void mediaButton(int keyCode) throws InterruptedException {
        waitForPress();
        // An explicit broadcast to the support library's MediaButtonReceiver, carrying only an
        // ACTION_DOWN event.
        main.sendBroadcast(new Intent(Intent.ACTION_MEDIA_BUTTON).setClass(main, MediaButtonReceiver.class)
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode)));
        wait(1000);
        pressed = System.currentTimeMillis();
    }

    /**
     * The app ignores a button pressed within 500 ms of the last one it took, by the wall clock;
     * pressed is read after the app has handled the last press, so it is no earlier than that.
     */
    private void waitForPress() throws InterruptedException {
        wait(600);
        // Example: pressed is 10 000 and the clock reads 10 400 after wait(600), so it sleeps 200
        // ms more. At least 600 ms of wall-clock time then separate the two presses, more than the
        // 500 ms window in which the app ignores a press.
        Thread.sleep(Math.max(0, pressed + 600 - System.currentTimeMillis()));
    }
}
