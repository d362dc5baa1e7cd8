package com.pelnotra.s9musicplayer.s9music.mp3player.enity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator behind CREATOR. createFromParcel delegates to the protected Parcel constructor, and
 * newArray leaves every slot null.
 */
final class Enity_ArtistMusicStruct$1 implements Parcelable.Creator<Enity_ArtistMusicStruct> {
    @Override
    public Enity_ArtistMusicStruct createFromParcel(Parcel in) {
        return new Enity_ArtistMusicStruct(in);
    }

    @Override
    public Enity_ArtistMusicStruct[] newArray(int size) {
        return new Enity_ArtistMusicStruct[size];
    }
}
