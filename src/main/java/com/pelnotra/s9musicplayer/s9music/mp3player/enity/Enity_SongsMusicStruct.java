/*
 * Describes one song: names, file path, display text, album and playlist ids, album art uri,
 * dates, id and duration, plus two selection flags. Instances come from the full constructor, from
 * the empty constructor plus setters, or from CREATOR rebuilding them from a Parcel. writeToParcel
 * and the Parcel constructor must stay in step field by field.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.enity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Song entry passed through a Parcel. writeToParcel and the Parcel constructor share one order:
 * five strings, album id, playlist id, two flag bytes, album art uri, the added and modified
 * dates, then song id and duration. Long fields go through writeValue, so nulls come back null.
 */
public class Enity_SongsMusicStruct implements Parcelable {
    private String nameArtist;
    private String nameSong;
    private String songpath;
    private String mDisplay;
    private String mAlbum;
    /**
     * durationSong, idAbum and idSong are boxed, so each is null on an instance made with the
     * empty constructor until it is set.
     */
    private Long durationSong;
    private Long idAbum;
    private Long idSong;
    /**
     * Primitive long, so it defaults to 0 and is sent with writeLong rather than writeValue.
     */
    private long idPlaylist;
    /**
     * Both flags start false: isSelected through this initializer and isCheckrd through Java's
     * default.
     */
    private boolean isSelected = false;
    private boolean isCheckrd;

    private String uriAvataAlbum;
    private Long date_added;
    private Long date_modified;

    /**
     * getAlbum and setAlbum read and write mAlbum, the album name string, which is kept apart from
     * the numeric idAbum.
     */
    public String getAlbum() {
        return mAlbum;
    }

    public void setAlbum(String album) {
        this.mAlbum = album;
    }

    public boolean isCheckrd() {
        return isCheckrd;
    }

    public void setCheckrd(boolean checkrd) {
        isCheckrd = checkrd;
    }

    public void setDate_modified(Long date_modified) {
        this.date_modified = date_modified;
    }

    public void setDate_added(Long date_added) {
        this.date_added = date_added;
    }

    public Long getDate_modified() {
        return date_modified;
    }

    public Long getDate_added() {

        return date_added;
    }

    public void setIdSong(Long idSong) {
        this.idSong = idSong;
    }

    public Long getIdSong() {
        return idSong;
    }

    public String getUriAvataAlbum() {
        return uriAvataAlbum;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setUriAvataAlbum(String uriAvataAlbum) {
        this.uriAvataAlbum = uriAvataAlbum;
    }

    public long getIdPlaylist() {
        return idPlaylist;
    }

    /**
     * Takes an int and widens it into the long field, so values above Integer.MAX_VALUE can only
     * arrive through the full constructor, which takes a long.
     */
    public void setIdPlaylist(int idPlaylist) {
        this.idPlaylist = idPlaylist;
    }

    public Enity_SongsMusicStruct() {
    }


    /**
     * Takes primitive longs and boxes them into the Long fields, so an instance built here never
     * holds null ids, duration or dates. The name parameter fills nameSong and artist fills
     * nameArtist. Both flags are set to false.
     */
    public Enity_SongsMusicStruct(long idSong, long idAbum, String name, String artist, String album, long durationSong, String songpath, String display, long idPlaylist, String uriAvataAlbum, long date_added, long date_modified) {
        this.idSong = idSong;
        this.idAbum = idAbum;
        this.nameArtist = artist;
        this.nameSong = name;
        this.mAlbum = album;
        this.durationSong = durationSong;
        this.songpath = songpath;
        this.mDisplay = display;
        this.idPlaylist = idPlaylist;
        this.uriAvataAlbum = uriAvataAlbum;
        this.date_added = date_added;
        this.date_modified = date_modified;
        this.isSelected = false;
        this.isCheckrd = false;
    }

    /**
     * The two flags are rebuilt from single bytes, and each is true for any nonzero byte;
     * writeToParcel only ever writes 1 or 0.
     */
    protected Enity_SongsMusicStruct(Parcel in) {
        nameArtist = in.readString();
        nameSong = in.readString();
        songpath = in.readString();
        mDisplay = in.readString();
        mAlbum = in.readString();
        idAbum = (Long) in.readValue(Long.class.getClassLoader());
        idPlaylist = in.readLong();
        isSelected = in.readByte() != 0;
        isCheckrd = in.readByte() != 0;
        uriAvataAlbum = in.readString();
        date_added = (Long) in.readValue(Long.class.getClassLoader());
        date_modified = (Long) in.readValue(Long.class.getClassLoader());
        idSong = (Long) in.readValue(Long.class.getClassLoader());
        durationSong = (Long) in.readValue(Long.class.getClassLoader());
    }

    public static final Creator<Enity_SongsMusicStruct> CREATOR = new Creator<Enity_SongsMusicStruct>() {
        @Override
        public Enity_SongsMusicStruct createFromParcel(Parcel in) {
            return new Enity_SongsMusicStruct(in);
        }

        @Override
        public Enity_SongsMusicStruct[] newArray(int size) {
            return new Enity_SongsMusicStruct[size];
        }
    };


    public String getNameArtist() {
        return nameArtist;
    }

    public String getSongpath() {
        return songpath;
    }

    public String getDisplay() {
        return mDisplay;
    }

    public Long getDurationSong() {
        return durationSong;
    }

    public Long getIdAbum() {
        return idAbum;
    }

    public void setDurationSong(Long durationSong) {
        this.durationSong = durationSong;
    }

    public void setDisplay(String display) {
        this.mDisplay = display;
    }

    public String getNameSong() {
        return nameSong;
    }

    public void setNameArtist(String artist) {
        this.nameArtist = artist;
    }

    public void setIdAbum(Long idAbum) {
        this.idAbum = idAbum;
    }

    public void setNameSong(String name) {
        this.nameSong = name;
    }

    public void setSongpath(String songpath) {
        this.songpath = songpath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any exception is printed and swallowed, so the caller never sees a write failure. In
        // that case the Parcel holds only the fields written before the failure.
        try {
            dest.writeString(nameArtist);
            dest.writeString(nameSong);
            dest.writeString(songpath);
            dest.writeString(mDisplay);
            dest.writeString(mAlbum);
            dest.writeValue(idAbum);
            dest.writeLong(idPlaylist);
            // Each flag takes one byte, 1 for true and 0 for false, and is read back by comparing
            // against 0.
            dest.writeByte((byte) (isSelected ? 1 : 0));
            dest.writeByte((byte) (isCheckrd ? 1 : 0));
            dest.writeString(uriAvataAlbum);
            dest.writeValue(date_added);
            dest.writeValue(date_modified);
            dest.writeValue(idSong);
            dest.writeValue(durationSong);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
