/*
 * Broadcast receiver whose onReceive returns at once, so receiving the broadcast has no further
 * effect.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.controller_receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * BOOT_COMPLETED receiver that ReceiverAlarm enables. The sleep timer is kept nowhere that
 * survives a reboot, and its notification is gone after one, so there is nothing to redo.
 */
public class ReceiverBoot extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
