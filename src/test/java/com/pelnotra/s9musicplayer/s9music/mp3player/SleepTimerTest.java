/*
 * Checks the sleep timer opened from the playing screen's setting button. Starting it schedules an
 * alarm aimed at ReceiverAlarm and posts notification 123, which shows the stop time and has a
 * Cancel action. The first test sends that Cancel action and expects the notification and the
 * alarm to be gone. The second sends the alarm's own PendingIntent and expects the process to exit
 * with status 0, leaving no service and no notification. Both tests first play "Ink Rain" and tap
 * the bottom bar, because the setting button is on the playing screen that the bottom bar opens.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.Spinner;

import com.pelnotra.s9musicplayer.s9music.mp3player.controller_receiver.ReceiverAlarm;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.text.DateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

public class SleepTimerTest extends AppTest {

    @Test
    public void chosenMinutesSetTheAlarmAndNotificationWhoseCancelCancelsBoth() throws PendingIntent.CanceledException {
        tapText("Ink Rain");
        tap(R.id.lnl_activity_main__bottom);
        tap(R.id.img_frm_playing__img_setting);
        Dialog dialog = ShadowDialog.getLatestDialog();
        Spinner minutes = dialog.findViewById(R.id.spn_time_sleep);
        assertEquals("5 mins", minutes.getSelectedItem());
        // Index 1 is the second choice; the bounds checked below treat it as ten minutes.
        minutes.setSelection(1);
        // before and after bracket the tap, so the trigger time can be checked without knowing the
        // exact moment the app read the clock.
        long before = System.currentTimeMillis();
        tap(dialog.findViewById(R.id.txv_sleep_timer_popup_start));
        long after = System.currentTimeMillis();
        assertFalse(dialog.isShowing());

        AlarmManager alarms = (AlarmManager) main.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
        // Example: a tap at 12:00:45 gives 12:10:00. That is above before + 9 minutes (12:09:45)
        // and not above after + 10 minutes (about 12:10:45).
        long stop = alarm.getTriggerAtMs();
        // Ten minutes on, with the seconds of the minute dropped.
        assertTrue(stop > before + 9 * 60000 && stop <= after + 10 * 60000);
        Intent fires = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(ReceiverAlarm.class.getName(), fires.getComponent().getClassName());
        assertEquals("100", fires.getStringExtra(""));
        // Exactly one manifest receiver must answer the alarm's intent; otherwise firing it would
        // reach nothing.
        assertEquals(1, main.getPackageManager().queryBroadcastReceivers(fires, 0).size());
        // Setting the timer leaves playback running.
        assertEquals("Ink Rain", playing());

        NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification timer = shadowOf(notifications).getNotification(123);
        // The text is the trigger time in the default locale's short time format, so this check
        // follows the test machine's locale.
        assertEquals(DateFormat.getTimeInstance(DateFormat.SHORT).format(new Date(stop)),
                timer.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("Cancel", timer.actions[0].title.toString());

        // Sending the action's PendingIntent is what a tap on Cancel in the notification shade
        // does.
        timer.actions[0].actionIntent.send();
        settle();
        assertEquals("Cancel!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(notifications).getNotification(123));
        assertNull(shadowOf(alarms).peekNextScheduledAlarm());
    }

    @Test
    public void whenTheAlarmFiresPlaybackStopsAndTheAppEnds() throws PendingIntent.CanceledException {
        tapText("Ink Rain");
        tap(R.id.lnl_activity_main__bottom);
        tap(R.id.img_frm_playing__img_setting);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.txv_sleep_timer_popup_start));
        AlarmManager alarms = (AlarmManager) main.getSystemService(Context.ALARM_SERVICE);
        PendingIntent alarm = shadowOf(alarms).peekNextScheduledAlarm().operation;
        NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // The receiver ends the process with System.exit(0): here that ends this run, not the test JVM.
        SecurityManager jvm = System.getSecurityManager();
        // The replacement manager turns any exit into a SecurityException that carries the status.
        // It allows every other permission check, so the rest of the run goes on. The finally
        // block puts the JVM's own manager back whatever happens.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission permission) {
            }
        });
        try {
            alarm.send();
            settle();
            // Reaching this line means settle finished without the receiver calling exit.
            fail("the app did not exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(jvm);
        }
        // Settling again runs whatever the app queued before the exit was stopped.
        settle();
        assertNull(service());
        assertNull(shadowOf(notifications).getNotification(123));
    }
}
