/*
 * Comparator for Enity_SongsMusicStruct values; the raw compare casts both arguments and hands
 * them to compareByDateAdded.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.adapter;

import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_SongsMusicStruct;

import java.util.Comparator;

/**
 * Orders songs by getDate_added, latest first. A null date throws. Elements must be
 * Enity_SongsMusicStruct or the cast fails.
 */
class SongDateComparator implements Comparator {
    final TracksAdapter adapter;
    SongDateComparator(TracksAdapter adapter) {
        this.adapter=adapter;
    }

    public int compareByDateAdded(Enity_SongsMusicStruct song1,Enity_SongsMusicStruct song2){
        // The operands are reversed (song2 against song1) to get descending order.
        return song2.getDate_added().compareTo(song1.getDate_added());
    }

        @Override
        public int compare(Object song1, Object song2) {
        // Because the Comparator is raw, a wrong element type is caught only here, at run time, as
        // a ClassCastException.
        return compareByDateAdded((Enity_SongsMusicStruct)song1,(Enity_SongsMusicStruct)song2);
    }
}
