package com.pelnotra.s9musicplayer.s9music.mp3player.enity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator behind CREATOR. newArray leaves every slot null.
 */
final class Enity_Playlist$1 implements Parcelable.Creator<Enity_Playlist> {
    @Override
    public Enity_Playlist createFromParcel(Parcel in) {
        return new Enity_Playlist(in);
    }

    @Override
    public Enity_Playlist[] newArray(int size) {
        return new Enity_Playlist[size];
    }
}
