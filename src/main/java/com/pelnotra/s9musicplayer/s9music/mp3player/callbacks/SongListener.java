/*
 * Declares the six playback events a listener can receive, each with the Enity_SongsMusicStruct
 * involved; ListenerRegistry dispatches only onSongStarted and onSongCompleted.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.callbacks;

import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_SongsMusicStruct;

public interface SongListener {
    void onSongStarted(Enity_SongsMusicStruct song);
    void onSongPaused(Enity_SongsMusicStruct song);
    void onSongResumed(Enity_SongsMusicStruct song);
    void onSongStopped(Enity_SongsMusicStruct song);
    void onSongCompleted(Enity_SongsMusicStruct song);
    void onSongChanged(Enity_SongsMusicStruct song);
}
