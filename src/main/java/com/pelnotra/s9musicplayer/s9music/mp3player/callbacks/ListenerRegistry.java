/*
 * Keeps one process-wide list of SongListener objects in a static field and passes song start and
 * completion events to each of them in the order they were added. Adding a listener already
 * present (by equals) does nothing, so each one is notified once per event.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.callbacks;

import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_SongsMusicStruct;

import java.util.ArrayList;

public class ListenerRegistry {

    private static ArrayList<SongListener> listeners = new ArrayList<>();

    /**
     * Returns the live list, not a copy, so changes made through it affect later dispatches.
     */
    public static ArrayList<SongListener> getListeners() {
        return listeners;
    }

    public static void dispatchSongStarted(Enity_SongsMusicStruct song) {
        for (SongListener listener:listeners) {
            listener.onSongStarted(song);
        }
    }

    public static void addListener(SongListener listener){
        if(!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void clearListeners(){
        listeners.clear();
    }

    public static void dispatchSongCompleted(Enity_SongsMusicStruct song) {
        for (SongListener listener:listeners) {
            listener.onSongCompleted(song);
        }
    }

    /**
     * Removing a listener that was never added does nothing.
     */
    public static void removeListener(SongListener listener) {
        if(listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }
}
