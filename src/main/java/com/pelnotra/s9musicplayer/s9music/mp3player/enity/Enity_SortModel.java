/*
 * Holds one letter string for a list section; it has a getter but no setter.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.enity;

/**
 * Section index entry of the lists; its first letter names the section.
 */
public class Enity_SortModel {
    private String sortLetters;

    public String getSortLetters() {
        return sortLetters;
    }
}
