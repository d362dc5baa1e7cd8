/*
 * Handles two notification broadcasts. CANCEL_ACTION shows a toast, cancels the alarm broadcast
 * aimed at ReceiverAlarm with request code 100, and removes notification 123. CONTENT_ACTION opens
 * MainActivity, and any other action does nothing.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.app_receiver;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.pelnotra.s9musicplayer.s9music.mp3player.controller_receiver.ReceiverAlarm;
import com.pelnotra.s9musicplayer.s9music.mp3player.screen_ui.MainActivity;

public class Receiver_Notification extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        // Actions are matched as exact strings.
        String action = intent.getAction();
        if (action.equals("CANCEL_ACTION")) {
            Toast.makeText(context, "Cancel!", Toast.LENGTH_SHORT).show();
            // The sleep timer's alarm (ReceiverAlarm, request code 100) is cancelled with its notification.
            ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(
                    PendingIntent.getBroadcast(context, 100, new Intent(context, ReceiverAlarm.class), 0));
            // Removes only a notification that was posted with id 123.
            NotificationManager notificationManager = (NotificationManager)
                    context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Cancel the notification.
            notificationManager.cancel(123);
        } else if (action.equals("CONTENT_ACTION")) {
            // When we get a broadcast, launch activity
            Intent launch = new Intent(context, MainActivity.class);
            // A receiver's context is not an Activity, so starting an activity from it needs
            // FLAG_ACTIVITY_NEW_TASK.
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(launch);
        }
    }
}
