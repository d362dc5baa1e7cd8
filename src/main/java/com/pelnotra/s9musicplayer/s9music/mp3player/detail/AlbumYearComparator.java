/*
 * Sorts albums by first year, newest first. The raw compare casts both arguments, so every element
 * must be an Enity_AlbumMusicMusicStruct.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_AlbumMusicMusicStruct;

import java.util.Comparator;

class AlbumYearComparator implements Comparator {
    final AlbumFragment owner;

    AlbumYearComparator(AlbumFragment albumFragment) {
        this.owner = albumFragment;
    }

    public int compareByYearDesc(Enity_AlbumMusicMusicStruct struct, Enity_AlbumMusicMusicStruct struct2) {
        // Swapping the arguments reverses natural order: for years 2001 and 1999 this compares
        // 1999 with 2001, gets a negative result, and puts 2001 first.
        return struct2.getFirstYear().compareTo(struct.getFirstYear());
    }

    @Override
    public int compare(Object first, Object second) {
        return compareByYearDesc((Enity_AlbumMusicMusicStruct) first, (Enity_AlbumMusicMusicStruct) second);
    }
}
