/*
 * Orders songs by name using String.compareTo, which is case-sensitive and compares UTF-16 code
 * units, so "Zebra" sorts before "apple". The raw Comparator casts both arguments to
 * Enity_SongsMusicStruct.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.adapter;

import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_SongsMusicStruct;

import java.util.Comparator;

class SongNameComparator implements Comparator {
    final TracksAdapter adapter;
    SongNameComparator(TracksAdapter adapter) {
        this.adapter=adapter;
    }
    public int compareByName(Enity_SongsMusicStruct song1,Enity_SongsMusicStruct song2){
        return  song1.getNameSong().compareTo(song2.getNameSong());
    }

        @Override
        public int compare(Object song1, Object song2) {
        return compareByName((Enity_SongsMusicStruct)song1,(Enity_SongsMusicStruct)song2);
    }
}
