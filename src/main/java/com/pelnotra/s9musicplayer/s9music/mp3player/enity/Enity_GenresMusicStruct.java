/*
 * Plain mutable holder for one genre: its id, name, number of songs and a uri string. It does not
 * implement Parcelable, and its fields are only read and replaced through the getters and setters.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.enity;

public class Enity_GenresMusicStruct {
    private long idGrenres;
    private String nameGenres;
    private int numberSongInGenres;
    private String uriRenres;

    public Enity_GenresMusicStruct() {
    }

    public long getIdGrenres() {
        return idGrenres;
    }

    public String getNameGenres() {
        return nameGenres;
    }

    public int getNumberSongInGenres() {
        return numberSongInGenres;
    }

    public String getUriRenres() {
        return uriRenres;
    }

    public void setIdGrenres(long idGrenres) {
        this.idGrenres = idGrenres;
    }

    public void setNameGenres(String nameGenres) {
        this.nameGenres = nameGenres;
    }

    public void setNumberSongInGenres(int numberSongInGenres) {
        this.numberSongInGenres = numberSongInGenres;
    }

    public void setUriRenres(String uriRenres) {
        this.uriRenres = uriRenres;
    }
}
