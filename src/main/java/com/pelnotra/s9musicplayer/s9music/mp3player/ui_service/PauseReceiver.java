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
        // Pauses only when a player exists and is playing; the service's own play state fields are
        // not changed here.
        if (player.mediaPlayer != null && player.mediaPlayer.isPlaying()) {
            player.mediaPlayer.pause();
        }
    }
}
