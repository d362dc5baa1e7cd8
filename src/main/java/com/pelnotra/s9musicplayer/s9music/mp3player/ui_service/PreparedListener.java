/*
 * Records in the shared PlayerSettings flag that the media player has finished preparing. The
 * callback does not start playback itself.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.ui_service;

import android.media.MediaPlayer;

import com.pelnotra.s9musicplayer.s9music.mp3player.constants.PlayerSettings;

class PreparedListener implements MediaPlayer.OnPreparedListener {
    final Service_MusicPlayer player;

    PreparedListener(Service_MusicPlayer player) {
        this.player=player;
    }
    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        PlayerSettings.prepared = true;
    }
}
