/*
 * Holds one album's id, name, uri, song count text, art, artist and first year, and moves them
 * across an Android Parcel. writeToParcel writes the fields in a fixed order, and the Parcel
 * constructor reads them back in that same order when CREATOR rebuilds an instance. The getters
 * and setters only read and replace the fields.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.enity;

import android.os.Parcel;
import android.os.Parcelable;

public class Enity_AlbumMusicMusicStruct implements Parcelable {
    private long idAlbum;
    private String nameAlbum;
    private String uriAlbum;
    private String numberSonginAlbum;
    private String albArt;
    private String albArtist;

    /**
     * Boxed, so it stays null until setFirstYear is called; the Parcel carries it through
     * writeValue, so a null comes back null.
     */
    private Integer firstYear;

    /**
     * Leaves every field at its Java default: idAlbum 0, each String null and firstYear null.
     */
    public Enity_AlbumMusicMusicStruct() {
    }


    /**
     * Reads the fields in the exact order writeToParcel writes them: one long, five strings, then
     * the boxed year. Adding or reordering a field means changing both methods together, or each
     * later value is read from the wrong slot.
     */
    public Enity_AlbumMusicMusicStruct(Parcel in) {
        idAlbum = in.readLong();
        nameAlbum = in.readString();
        uriAlbum = in.readString();
        numberSonginAlbum = in.readString();
        albArt = in.readString();
        albArtist = in.readString();
        firstYear = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Android looks this static field up by name when it rebuilds instances from a Parcel.
     * Creator behind CREATOR. newArray only allocates the array and leaves every slot null.
     */
    public static final Creator<Enity_AlbumMusicMusicStruct> CREATOR = new Creator<Enity_AlbumMusicMusicStruct>() {
        @Override
        public Enity_AlbumMusicMusicStruct createFromParcel(Parcel in) {
            return new Enity_AlbumMusicMusicStruct(in);
        }

        @Override
        public Enity_AlbumMusicMusicStruct[] newArray(int size) {
            return new Enity_AlbumMusicMusicStruct[size];
        }
    };

    public String getAlbArt() {
        return albArt;
    }

    public String getAlbArtist() {
        return albArtist;
    }

    public Integer getFirstYear() {
        return firstYear;
    }

    public long getIdAlbum() {
        return idAlbum;
    }

    public String getNameAlbum() {
        return nameAlbum;
    }

    public String getNumberSonginAlbum() {
        return numberSonginAlbum;
    }

    public String getUriAlbum() {
        return uriAlbum;
    }

    public void setAlbArt(String albArt) {
        this.albArt = albArt;
    }

    public void setAlbArtist(String albArtist) {
        this.albArtist = albArtist;
    }

    public void setFirstYear(int firstYear) {
        this.firstYear = firstYear;
    }

    public void setIdAlbum(long idAlbum) {
        this.idAlbum = idAlbum;
    }

    public void setNameAlbum(String nameAlbum) {
        this.nameAlbum = nameAlbum;
    }

    public void setNumberSonginAlbum(String numberSonginAlbum) {
        this.numberSonginAlbum = numberSonginAlbum;
    }

    public void setUriAlbum(String uriAlbum) {
        this.uriAlbum = uriAlbum;
    }


    /**
     * Returns 0, meaning the written contents include no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the layout the Parcel constructor reads back. For example, idAlbum 7
        // followed by nameAlbum "A" is stored as a long and then a string, and must be read back
        // as a long and then a string.
        dest.writeLong(idAlbum);
        dest.writeString(nameAlbum);
        dest.writeString(uriAlbum);
        dest.writeString(numberSonginAlbum);
        dest.writeString(albArt);
        dest.writeString(albArtist);
        dest.writeValue(firstYear);

    }
}
