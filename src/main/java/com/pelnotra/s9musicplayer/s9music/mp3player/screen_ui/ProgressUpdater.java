/*
 * Self-rescheduling task that moves the seek bar to the player's current position once a second
 * while music plays.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.screen_ui;

import com.pelnotra.s9musicplayer.s9music.mp3player.ui_service.Service_MusicPlayer;

class ProgressUpdater implements Runnable {
    final MainActivity activity;

    ProgressUpdater(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // If the service or player is gone, or nothing is playing, the task stops reposting
        // itself, so it has to be posted again when playback resumes.
        if (Service_MusicPlayer.getInstance() != null && Service_MusicPlayer.getInstance().mediaPlayer != null && Service_MusicPlayer.getInstance().isPlaying()) {
            activity.seekProgress.setProgress(Service_MusicPlayer.getInstance().mediaPlayer.getCurrentPosition());
            activity.handler.postDelayed(this, 1000);
        }
    }
}
