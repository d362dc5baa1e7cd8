package com.pelnotra.s9musicplayer.s9music.mp3player.ui_service;

/**
 * Told whether the service is playing each time that changes.
 */
public interface PlayStateListener {
    /**
     * Receives true when playback starts and false when it pauses.
     */
    void onStateChanged(boolean state);
}
