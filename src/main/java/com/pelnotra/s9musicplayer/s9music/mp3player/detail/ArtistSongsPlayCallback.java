/*
 * Plays an artist's loaded songs from the first track. A running player service takes the list at
 * once. Otherwise the callback starts the service with extras for the tab, position and artist
 * name, then posts DelayedArtistPlayRunnable to set the playlist 200 ms later.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

import android.content.Intent;
import android.os.Handler;

import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_ArtistMusicStruct;
import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_SongsMusicStruct;
import com.pelnotra.s9musicplayer.s9music.mp3player.ui_service.Service_MusicPlayer;

import java.util.ArrayList;

class ArtistSongsPlayCallback implements com.pelnotra.s9musicplayer.s9music.mp3player.data.ArtistSongsCallback {
    final ArtistTabFragment fragment;
    final Enity_ArtistMusicStruct artist;

    ArtistSongsPlayCallback(ArtistTabFragment artistTabFragment, Enity_ArtistMusicStruct artist) {
        this.fragment = artistTabFragment;
        this.artist = artist;
    }

    @Override
    public void onSongsLoaded(ArrayList<Enity_SongsMusicStruct> arrayList) {
        if (Service_MusicPlayer.getInstance() != null) {
            Service_MusicPlayer.getInstance().setPlaylist(arrayList, 0);
            return;
        }

        // Start the service, then set the playlist after a short delay
        try {
            // A detached fragment has a null context, so this throws; the catch prints the
            // exception and nothing plays.
            Intent intent = new Intent(fragment.getContext(), Service_MusicPlayer.class);
            intent.putExtra("TAB", "DETAIL_ARTIST");
            intent.putExtra("SONG_POSITION", 0);
            intent.putExtra("NAME_ARTIST", artist.getStrArtist());
            fragment.getContext().startService(intent);

            // The 200 ms wait gives the started service time to create its instance; if it still
            // has none by then, the runnable drops the songs.
            new Handler().postDelayed(new DelayedArtistPlayRunnable(this, arrayList), 200);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
