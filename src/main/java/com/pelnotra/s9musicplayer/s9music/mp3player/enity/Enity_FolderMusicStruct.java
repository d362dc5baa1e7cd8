/*
 * Holds a folder's name, song count, path, uri and added date, and moves them through an Android
 * Parcel. writeToParcel writes the name, count, path, uri and date in that order, and the Parcel
 * constructor called by CREATOR reads them back in the same order.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.enity;

import android.os.Parcel;
import android.os.Parcelable;

public class Enity_FolderMusicStruct implements Parcelable {
    private String nameFolder;
    private int numberSongOfFolder;
    private String path;
    private String uri;


    /**
     * Boxed Long, so it is null on an instance made with the no-argument constructor until
     * setDate_added is called.
     */
    private Long date_added;


    public Enity_FolderMusicStruct() {
    }

    public Long getDate_added() {
        return date_added;
    }

    public void setDate_added(Long date_added) {
        this.date_added = date_added;
    }

    /**
     * Reads the date with the primitive readLong and boxes the result into date_added, so an
     * instance rebuilt here always has a date and never null.
     */
    protected Enity_FolderMusicStruct(Parcel in) {
        nameFolder = in.readString();
        numberSongOfFolder = in.readInt();
        path = in.readString();
        uri = in.readString();
        date_added = in.readLong();
    }

    public static final Creator<Enity_FolderMusicStruct> CREATOR = new Creator<Enity_FolderMusicStruct>() {
        @Override
        public Enity_FolderMusicStruct createFromParcel(Parcel in) {
            return new Enity_FolderMusicStruct(in);
        }

        @Override
        public Enity_FolderMusicStruct[] newArray(int size) {
            return new Enity_FolderMusicStruct[size];
        }
    };

    public String getNameFolder() {
        return nameFolder;
    }

    public int getNumberSongOfFolder() {
        return numberSongOfFolder;
    }

    public String getPath() {
        return path;
    }

    public String getUri() {
        return uri;
    }

    public void setNameFolder(String nameFolder) {
        this.nameFolder = nameFolder;
    }

    public void setNumberSongOfFolder(int numberSongOfFolder) {
        this.numberSongOfFolder = numberSongOfFolder;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nameFolder);
        dest.writeInt(numberSongOfFolder);
        dest.writeString(path);
        dest.writeString(uri);
        // The date goes out as a primitive long to match the readLong in the Parcel constructor.
        // If one side switches to writeValue or readValue without the other, every read from that
        // point onward is misaligned.
        dest.writeLong(date_added);

    }
}
