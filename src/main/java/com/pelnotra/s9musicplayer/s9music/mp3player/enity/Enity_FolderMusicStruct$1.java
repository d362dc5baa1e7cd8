package com.pelnotra.s9musicplayer.s9music.mp3player.enity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator behind CREATOR. newArray only allocates the array and leaves every slot null.
 */
final class Enity_FolderMusicStruct$1 implements Parcelable.Creator<Enity_FolderMusicStruct> {
    @Override
    public Enity_FolderMusicStruct createFromParcel(Parcel in) {
        return new Enity_FolderMusicStruct(in);
    }

    @Override
    public Enity_FolderMusicStruct[] newArray(int size) {
        return new Enity_FolderMusicStruct[size];
    }
}
