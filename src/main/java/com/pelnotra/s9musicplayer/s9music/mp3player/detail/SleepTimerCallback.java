/*
 * Handles a chosen sleep-timer length: it closes the dialog, computes the stop clock time,
 * schedules an alarm through ReceiverAlarm, and posts a notification showing that time with a
 * cancel action. The formatted stop time, the notification builder and the manager are stored on
 * PlayingFragment.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;

import com.pelnotra.s9musicplayer.s9music.mp3player.R;
import com.pelnotra.s9musicplayer.s9music.mp3player.controller_receiver.ReceiverAlarm;

import java.text.DateFormat;
import java.util.Calendar;

class SleepTimerCallback
		implements SleepTimerListener {
	final SleepTimerDialog dialog;
	final PlayingFragment outer;

	SleepTimerCallback(PlayingFragment playingfragment, SleepTimerDialog sleeptimerdialog) {

		this.outer = playingfragment;

		this.dialog = sleeptimerdialog;

	}

	@Override

	public void onTimerSet(int minutes) {

		int hours;

		int extraMinutes;

		Intent contentIntent;

		PendingIntent contentPendingIntent;

		String cancelLabel;

		Intent cancelIntent;

		PendingIntent cancelPendingIntent;

		NotificationManager notificationmanager;

		dialog.dismiss();

		// Splits the length into whole hours and remaining minutes; for example, 90 minutes gives
		// 1 and 30.
		hours = minutes / 60;

		extraMinutes = minutes % 60;

		Calendar calendar = Calendar.getInstance();

		int hour = calendar.get(Calendar.HOUR_OF_DAY);

		int minute = calendar.get(Calendar.MINUTE);

		int year = calendar.get(Calendar.YEAR);

		int date = calendar.get(Calendar.DATE);

		calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + 1 - 1);

		calendar.set(Calendar.YEAR, year);

		calendar.set(Calendar.DATE, date);

		// These fields may go past their range, and a default lenient Calendar rolls them over, so
		// 22:45 plus 90 minutes becomes 00:15 the next day.
		calendar.set(Calendar.HOUR_OF_DAY, hour + hours);

		calendar.set(Calendar.MINUTE, minute + extraMinutes);

		// Seconds are zeroed so the alarm fires on the minute.
		calendar.set(Calendar.SECOND, 0);

		(new ReceiverAlarm()).scheduleAlarm(

				outer.getActivity().getApplicationContext(), calendar, 100);

		outer.timestamp = (minutes * 60);
		outer.timestamp = 100L;

		// The stop moment as a short locale time, shown as the notification's text.
		outer.stopTimeText = DateFormat.getTimeInstance(DateFormat.SHORT).format(calendar.getTime());

		// setAutoCancel(false) keeps the notification after it is tapped.
		outer.notificationBuilder =

				(new NotificationCompat.Builder(outer.getActivity()))

						.setLargeIcon(BitmapFactory.decodeResource(

								outer.getActivity().getResources(), R.mipmap.icon_192 ))

						.setSmallIcon(R.mipmap.ic_launcher)

						.setContentTitle(outer.getActivity().getResources().getString(R.string.app_name) + " Sleep timer")

						.setTicker("Music will be stop at : " +

								outer.getActivity().getResources().getString(R.string.str_noty_stop_music))

						.setContentText(outer.stopTimeText)

						.setUsesChronometer(true)

						.setSound(null)

						.setAutoCancel(false);

		contentIntent = new Intent();

		contentIntent.setAction("CONTENT_ACTION");

		// The content and cancel intents use distinct actions and request codes, so each gets its
		// own broadcast PendingIntent.
		contentPendingIntent = PendingIntent.getBroadcast(outer.getActivity(), 12345, contentIntent, PendingIntent.FLAG_UPDATE_CURRENT);

		cancelLabel = outer.getActivity().getResources().getString(R.string.str_cancel);

		outer.notificationBuilder.setContentIntent(contentPendingIntent);

		cancelIntent = new Intent();

		cancelIntent.setAction("CANCEL_ACTION");

		cancelPendingIntent = PendingIntent.getBroadcast(outer.getActivity(), 146, cancelIntent, PendingIntent.FLAG_UPDATE_CURRENT);

		outer.notificationBuilder.addAction(R.drawable.icon__cancel_noti, cancelLabel, cancelPendingIntent);

		notificationmanager =

				(NotificationManager) outer.getActivity().getSystemService(Context.NOTIFICATION_SERVICE);

		outer.notificationManager = notificationmanager;

		// Posting with the same id replaces any earlier sleep-timer notification instead of adding
		// another.
		notificationmanager.notify(123, outer.notificationBuilder.build());

	}

}
