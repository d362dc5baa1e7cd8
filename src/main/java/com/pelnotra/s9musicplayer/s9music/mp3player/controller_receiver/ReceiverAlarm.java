/*
 * Schedules a one-shot wall-clock alarm that broadcasts back to this receiver. On receipt it stops
 * Service_MusicPlayer, cancels notification 123 and ends the process. Scheduling also enables
 * ReceiverBoot.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.controller_receiver;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.content.WakefulBroadcastReceiver;

import com.pelnotra.s9musicplayer.s9music.mp3player.ui_service.Service_MusicPlayer;

import java.util.Calendar;

public class ReceiverAlarm extends WakefulBroadcastReceiver {
    AlarmManager alarmManager;
    PendingIntent pendingIntent;

    public void scheduleAlarm(Context context, Calendar calendar, int id){
        alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, ReceiverAlarm.class);
        // The id is stored as a string and parsed back in onReceive.
        intent.putExtra("", Integer.toString(id));
        // Using the id as request code keeps alarms with different ids apart; FLAG_CANCEL_CURRENT
        // replaces a pending alarm with the same id.
        pendingIntent = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        Calendar now = Calendar.getInstance();
        long nowMillis = now.getTimeInMillis();
        // RTC does not wake a sleeping device; the alarm is delivered at the next wake-up after
        // the set time.
        alarmManager.set(AlarmManager.RTC, calendar.getTimeInMillis(), pendingIntent);
        ComponentName receiver = new ComponentName(context, ReceiverBoot.class);
        PackageManager pm = context.getPackageManager();

        //Enable the boot receiver
        pm.setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        // parseInt throws NumberFormatException if the extra is absent or not numeric.
        int id = Integer.parseInt(intent.getStringExtra(""));

        Intent stopIntent = new Intent(context, Service_MusicPlayer.class);
        context.stopService(stopIntent);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.cancel(123);
        // This ends the whole app process, not only the stopped service.
        System.exit(0);
    }
}
