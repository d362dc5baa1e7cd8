/*
 * Writes two songs, the same artist twice and an album into one parcel, rewinds it, and reads them
 * back in the same order. The checks show that fields left unset or null come back null and the
 * values that were set come back intact. Values are read back in write order, so a mismatch
 * between any one type's write and read would shift every object read after it.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player;

import android.os.Parcel;

import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_AlbumMusicMusicStruct;
import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_ArtistMusicStruct;
import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_SongsMusicStruct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class ParcelTest {

    @Test
    public void songsArtistsAndAlbumsComeBackWholeFromAParcelWhateverIsUnset() {
        // A song whose art argument, just before the two timestamps, is null while both timestamps
        // are set.
        Enity_SongsMusicStruct noArt = new Enity_SongsMusicStruct(9, 3, "Quiet Room", "Milo Grant", "Paper Gardens",
                12000, "/storage/emulated/0/Download/quiet_room.mp3", "quiet_room.mp3", 0, null, 1703000200, 1703000201);
        // A song with only a name: its boxed ids and dates stay null and must come back null.
        Enity_SongsMusicStruct bare = new Enity_SongsMusicStruct();
        bare.setNameSong("Salt Wind");
        Enity_ArtistMusicStruct artist = new Enity_ArtistMusicStruct();
        artist.setStrArtist("Ana Reyes");
        artist.setIdArtists(1);
        artist.setNumberSongOfArtist(3);
        artist.setNumberAlbumOfArtist(1);
        Enity_AlbumMusicMusicStruct noYear = new Enity_AlbumMusicMusicStruct();
        noYear.setIdAlbum(1);
        noYear.setNameAlbum("Blue Harbor");

        Parcel parcel = Parcel.obtain();
        noArt.writeToParcel(parcel, 0);
        bare.writeToParcel(parcel, 0);
        artist.writeToParcel(parcel, 0);
        // The artist is written twice, so the second read checks that the first one stopped
        // exactly at its own end.
        artist.writeToParcel(parcel, 0);
        noYear.writeToParcel(parcel, 0);
        // Rewinds before reading; otherwise reading would start after the written data.
        parcel.setDataPosition(0);

        Enity_SongsMusicStruct song = Enity_SongsMusicStruct.CREATOR.createFromParcel(parcel);
        assertEquals(Long.valueOf(9), song.getIdSong());
        assertEquals(Long.valueOf(3), song.getIdAbum());
        assertEquals(Long.valueOf(12000), song.getDurationSong());
        assertEquals("Quiet Room", song.getNameSong());
        assertEquals("Milo Grant", song.getNameArtist());
        assertEquals("/storage/emulated/0/Download/quiet_room.mp3", song.getSongpath());
        assertNull(song.getUriAvataAlbum());
        assertEquals(Long.valueOf(1703000200), song.getDate_added());
        assertEquals(Long.valueOf(1703000201), song.getDate_modified());
        // Reading goes on from where the first song's read stopped.
        song = Enity_SongsMusicStruct.CREATOR.createFromParcel(parcel);
        assertEquals("Salt Wind", song.getNameSong());
        assertNull(song.getIdSong());
        assertNull(song.getDate_added());
        for (int i = 0; i < 2; i++) {
            Enity_ArtistMusicStruct back = Enity_ArtistMusicStruct.CREATOR.createFromParcel(parcel);
            assertEquals("Ana Reyes", back.getStrArtist());
            assertEquals(1, back.getIdArtists());
            assertEquals(3, back.getNumberSongOfArtist());
            assertEquals(1, back.getNumberAlbumOfArtist());
            assertNull(back.getUriString());
            assertNull(back.getDate_added());
        }
        Enity_AlbumMusicMusicStruct album = Enity_AlbumMusicMusicStruct.CREATOR.createFromParcel(parcel);
        assertEquals("Blue Harbor", album.getNameAlbum());
        assertNull(album.getFirstYear());
        // Returns the parcel to the pool once all reads are done.
        parcel.recycle();
    }
}
