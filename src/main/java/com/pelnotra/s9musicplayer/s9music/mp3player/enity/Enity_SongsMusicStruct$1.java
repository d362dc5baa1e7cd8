package com.pelnotra.s9musicplayer.s9music.mp3player.enity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator behind CREATOR. createFromParcel delegates to the protected Parcel constructor, and
 * newArray leaves every slot null.
 */
final class Enity_SongsMusicStruct$1 implements Parcelable.Creator<Enity_SongsMusicStruct> {
    @Override
    public Enity_SongsMusicStruct createFromParcel(Parcel in) {
        return new Enity_SongsMusicStruct(in);
    }

    @Override
    public Enity_SongsMusicStruct[] newArray(int size) {
        return new Enity_SongsMusicStruct[size];
    }
}
