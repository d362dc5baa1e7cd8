/*
 * Builds the base notification for the current song. On API 26 and above it first registers a
 * silent "Music Player" channel. It then returns a builder carrying the title, the artist, the
 * icons, a content intent that opens MainActivity and a delete intent that stops playback. Callers
 * add their own style and actions before posting.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.ui_service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationCompat.Builder;
import android.support.v4.media.session.MediaButtonReceiver;
import android.support.v4.media.session.PlaybackStateCompat;

import com.pelnotra.s9musicplayer.s9music.mp3player.R;
import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_SongsMusicStruct;
import com.pelnotra.s9musicplayer.s9music.mp3player.screen_ui.MainActivity;

public class NotificationFactory {
    public static Builder buildNotification(Context context, Enity_SongsMusicStruct song, Bitmap bitmap) {
        NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel is registered on every call, but registering an existing channel ID again
        // leaves its sound and importance as they were.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel("Music Player", "Music Player", NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(true);
            // A null sound keeps the channel silent even at default importance.
            channel.setSound(null, null);
            channel.setLightColor(Color.BLUE);
            channel.setShowBadge(false);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }

        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(872415232);
        // FLAG_UPDATE_CURRENT reuses one pending intent for request code 100 across calls and
        // replaces its extras.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 100, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Builder builder = new Builder(context, "Music Player");
        // Dismissing the notification sends an ACTION_STOP media button event to the service.
        builder.setContentTitle(song.getNameSong()).setContentText(song.getNameArtist()).setSubText("Music Player").setChannelId("Music Player").setSmallIcon(R.drawable.ico_mini_ico_noti).setContentIntent(contentIntent).setLargeIcon(bitmap).setVibrate(null).setDeleteIntent(MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_STOP)).setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        return builder;
    }
}
