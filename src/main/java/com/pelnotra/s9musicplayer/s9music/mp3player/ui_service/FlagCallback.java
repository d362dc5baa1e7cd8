package com.pelnotra.s9musicplayer.s9music.mp3player.ui_service;

/**
 * Interface for flag state callbacks
 */
public interface FlagCallback {
    /**
     * Receives the new boolean value each time the flag changes.
     */
    void onStateChanged(boolean state);
}
