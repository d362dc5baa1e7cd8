/*
 * Holds an artist's id, name, song and album counts, a uri string and an added date, and carries
 * them through an Android Parcel. The Parcel constructor, which CREATOR calls, reads the fields in
 * the same order writeToParcel writes them, and that order starts with the name rather than the
 * id.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.enity;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

public class Enity_ArtistMusicStruct implements Parcelable {
    private long idArtists;
    private long numberSongOfArtist;
    private long numberAlbumOfArtist;
    /**
     * Starts as an empty string, so an instance made with the no-argument constructor returns ""
     * here rather than null until it is set.
     */
    private String strArtist = "";
    private String uriString;

    /**
     * Returns null until setDate_added is called, because the field is a boxed Long with no
     * initial value.
     */
    public Long getDate_added() {
        return date_added;
    }

    /**
     * Takes a primitive long, so this setter can never store null; the value is boxed into the
     * Long field.
     */
    public void setDate_added(long date_added) {
        this.date_added = date_added;
    }

    private Long date_added;

    public Enity_ArtistMusicStruct() {

    }


    /**
     * The read order must mirror writeToParcel: name, id, song count, album count, uri, then the
     * date. The date goes through readValue, so a date written as null comes back null.
     */
    protected Enity_ArtistMusicStruct(Parcel in) {
        strArtist = in.readString();
        idArtists = in.readLong();
        numberSongOfArtist = in.readLong();
        numberAlbumOfArtist = in.readLong();
        uriString = in.readString();
        date_added = (Long) in.readValue(Long.class.getClassLoader());
    }

    public static final Creator<Enity_ArtistMusicStruct> CREATOR = new Creator<Enity_ArtistMusicStruct>() {
        @Override
        public Enity_ArtistMusicStruct createFromParcel(Parcel in) {
            return new Enity_ArtistMusicStruct(in);
        }

        @Override
        public Enity_ArtistMusicStruct[] newArray(int size) {
            return new Enity_ArtistMusicStruct[size];
        }
    };

    public long getIdArtists() {
        return idArtists;
    }

    public long getNumberAlbumOfArtist() {
        return numberAlbumOfArtist;
    }

    public long getNumberSongOfArtist() {
        return numberSongOfArtist;
    }

    public String getStrArtist() {
        return strArtist;
    }

    public String getUriString() {
        return uriString;
    }

    public void setIdArtists(long idArtists) {
        this.idArtists = idArtists;
    }

    public void setNumberAlbumOfArtist(long numberAlbumOfArtist) {
        this.numberAlbumOfArtist = numberAlbumOfArtist;
    }

    public void setNumberSongOfArtist(long numberSongOfArtist) {
        this.numberSongOfArtist = numberSongOfArtist;
    }

    public void setStrArtist(String strArtist) {
        this.strArtist = strArtist;
    }

    public void setUriString(String uriString) {
        this.uriString = uriString;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        try {
            // Any exception is logged and swallowed, so the caller never sees a failure.
            dest.writeString(strArtist);
            dest.writeLong(idArtists);
            dest.writeLong(numberSongOfArtist);
            dest.writeLong(numberAlbumOfArtist);
            dest.writeString(uriString);
            dest.writeValue(date_added);
        } catch (Exception e) {
            Log.e("ArtistMusicStructEnity", "writeToParcel: " + e.getMessage());
            e.printStackTrace();
        }

    }
}
