package com.pelnotra.s9musicplayer.s9music.mp3player.ui_service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Broadcast receiver for pause requests
 */
class PauseReceiver extends BroadcastReceiver {
    final Service_MusicPlayer player;
    
    PauseReceiver(Service_MusicPlayer player) {
        this.player = player;
    }
    
    @Override
    public void onReceive(Context context, Intent intent) {
        // Pauses only when playing, through play()'s toggle, so the state, session, notification
        // and listeners follow.
        if (player.isPlaying()) {
            player.play();
        }
    }
}
