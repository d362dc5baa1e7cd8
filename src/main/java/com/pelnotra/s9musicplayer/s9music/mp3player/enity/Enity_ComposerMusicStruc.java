/*
 * Plain mutable holder that pairs a composer name with that composer's song count; it has no
 * Parcel support and no logic beyond its getters and setters.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.enity;

public class Enity_ComposerMusicStruc {
    private String nameComposer;
    private int numberSongOfComposer;

    public String getNameComposer() {
        return nameComposer;
    }

    public int getNumberSongOfComposer() {
        return numberSongOfComposer;
    }

    public void setNameComposer(String nameComposer) {
        this.nameComposer = nameComposer;
    }

    public void setNumberSongOfComposer(int numberSongOfComposer) {
        this.numberSongOfComposer = numberSongOfComposer;
    }
}
