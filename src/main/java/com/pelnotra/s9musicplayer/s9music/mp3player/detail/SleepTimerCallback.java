package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

import android.app.NotificationManager;
import android.app.PendingIntent;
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

		Intent i2;

		PendingIntent pendingreceiverintent;

		String s;

		Intent i1;

		NotificationCompat.Builder builder1;

		PendingIntent pendingreceiverintent1;

		NotificationManager notificationmanager;

		dialog.dismiss();

		hours = minutes / 60;

		extraMinutes = minutes % 60;

		Calendar calendar1 = Calendar.getInstance();

		int hour = calendar1.get(11);

		int minute = calendar1.get(12);

		int year = calendar1.get(1);

		int date = calendar1.get(5);

		calendar1.set(2, calendar1.get(2) + 1 - 1);

		calendar1.set(1, year);

		calendar1.set(5, date);

		calendar1.set(11, hour + hours);

		calendar1.set(12, minute + extraMinutes);

		calendar1.set(13, 0);

		(new ReceiverAlarm()).scheduleAlarm(

				outer.getActivity().getApplicationContext(), calendar1, 100);

		outer.timestamp = (minutes * 60);
		outer.timestamp = 100L;

		outer.mediaKey = DateFormat.getTimeInstance(DateFormat.SHORT).format(calendar1.getTime());

		outer.notificationBuilder =

				(new NotificationCompat.Builder(outer.getActivity()))

						.setLargeIcon(BitmapFactory.decodeResource(

								outer.getActivity().getResources(), R.mipmap.icon_192 ))

						.setSmallIcon(R.mipmap.ic_launcher)

						.setContentTitle(outer.getActivity().getResources().getString(R.string.app_name) + " Sleep timer")

						.setTicker("Music will be stop at : " +

								outer.getActivity().getResources().getString(R.string.str_noty_stop_music))

						.setContentText(outer.mediaKey)

						.setUsesChronometer(true)

						.setSound(null)

						.setAutoCancel(false);

		i2 = new Intent();

		i2.setAction("CONTENT_ACTION");

		pendingreceiverintent = PendingIntent.getBroadcast(outer.getActivity(), 12345, i2, 0x8000000);

		s = outer.getActivity().getResources().getString(R.string.str_cancel);

		outer.notificationBuilder.setContentIntent(pendingreceiverintent);

		i1 = new Intent();

		i1.setAction("CANCEL_ACTION");

		builder1 = outer.notificationBuilder;

		pendingreceiverintent1 = PendingIntent.getBroadcast(outer.getActivity(), 146, i1, 0x8000000);

		builder1.addAction(R.drawable.icon__cancel_noti, s, pendingreceiverintent1);

		notificationmanager =

				(NotificationManager) outer.getActivity().getSystemService( "notification" );

		outer.notificationManager = notificationmanager;

		notificationmanager.notify(123, outer.notificationBuilder.build());

	}

}
