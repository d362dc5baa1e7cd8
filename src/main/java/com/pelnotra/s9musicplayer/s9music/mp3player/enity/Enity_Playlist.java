/*
 * Describes a playlist by id, name, song count and added date, with an optional list of songs.
 * Only the four scalar fields travel through an Android Parcel, written by writeToParcel and read
 * back by the Parcel constructor that CREATOR calls.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.enity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Enity_Playlist implements Parcelable {

    private long id;
    private String name;
    private int songCount;
    private long date_added;

    private ArrayList<Enity_SongsMusicStruct> mMusicStructArrayList;

    /**
     * Sets id and song count to -1, name to an empty string and date to 0, instead of leaving
     * Java's zero and null defaults.
     */
    public Enity_Playlist() {
        this.id = -1;
        this.name = "";
        this.songCount = -1;
        this.date_added = 0l;
    }

    /**
     * Sets only the four scalar fields; the song list stays null until setmMusicStructArrayList is
     * called.
     */
    public Enity_Playlist(long id, String name, int songCount, long date_added) {
        this.id = id;
        this.songCount = songCount;
        this.name = name;
        this.date_added = date_added;
    }

    /**
     * Reads id, name, song count and date in the order writeToParcel writes them. The song list is
     * not part of the Parcel, so it is null on an instance rebuilt here.
     */
    protected Enity_Playlist(Parcel in) {
        id = in.readLong();
        name = in.readString();
        songCount = in.readInt();
        date_added = in.readLong();
    }

    public static final Creator<Enity_Playlist> CREATOR = new Creator<Enity_Playlist>() {
        @Override
        public Enity_Playlist createFromParcel(Parcel in) {
            return new Enity_Playlist(in);
        }

        @Override
        public Enity_Playlist[] newArray(int size) {
            return new Enity_Playlist[size];
        }
    };

    public long getDate_added() {
        return date_added;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getSongCount() {
        return songCount;
    }


    public void setDate_added(long date_added) {
        this.date_added = date_added;
    }

    public ArrayList<Enity_SongsMusicStruct> getmMusicStructArrayList() {
        return mMusicStructArrayList;
    }

    public void setmMusicStructArrayList(ArrayList<Enity_SongsMusicStruct> mMusicStructArrayList) {
        this.mMusicStructArrayList = mMusicStructArrayList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeInt(songCount);
        dest.writeLong(date_added);

    }

}
