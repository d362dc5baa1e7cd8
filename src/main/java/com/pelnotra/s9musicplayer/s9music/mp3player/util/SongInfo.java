package com.pelnotra.s9musicplayer.s9music.mp3player.util;

/**
 * One entry of the remote app list; AdManager.parseAppList fills it.
 */
public class SongInfo {
    private String name;
    private String artist;
    private String album;
    private String path;
    private int id;
    private String year;
    private String genre;
    private String lyrics;
    private int position;

    public void setName(String name) {
        this.name = name;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public void setLyrics(String lyrics) {
        this.lyrics = lyrics;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
