/*
 * Extends SongListener with two refresh callbacks that take no arguments.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.callbacks;

/**
 * MainActivity's song events, plus refreshing the shown list and its adapter.
 */
public interface SongEventsListener extends SongListener {
    void refreshCurrentList();
    void refreshAdapter();
}
