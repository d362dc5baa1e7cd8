package com.pelnotra.s9musicplayer.s9music.mp3player.enity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator behind CREATOR. newArray only allocates the array and leaves every slot null.
 */
final class Enity_AlbumMusicMusicStruct$1 implements Parcelable.Creator<Enity_AlbumMusicMusicStruct> {
    @Override
    public Enity_AlbumMusicMusicStruct createFromParcel(Parcel in) {
        return new Enity_AlbumMusicMusicStruct(in);
    }

    @Override
    public Enity_AlbumMusicMusicStruct[] newArray(int size) {
        return new Enity_AlbumMusicMusicStruct[size];
    }
}
