/*
 * Handles song picks from the tracks adapter. Each pick moves the selected flag and selectedIndex
 * to the chosen song, stores the index under TRACK_POSITION, redraws the list and starts playback.
 * A pick by position plays at once. A pick by song object is matched by id and played after a
 * short delay.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

import android.os.Handler;

import com.pelnotra.s9musicplayer.s9music.mp3player.adapter.OnSongSelectListener;
import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_SongsMusicStruct;
import com.pelnotra.s9musicplayer.s9music.mp3player.util.AppSettings;

class TrackSelectionHandler implements OnSongSelectListener {

    final TracksFragment fragment;

    TrackSelectionHandler(TracksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPositionSelected(int position) {
        // Picking the position that is already selected does nothing. For example, with
        // selectedIndex 2 and position 5, song 2 is cleared, 5 is stored and play starts from 5.
        if (position != fragment.selectedIndex) {
            // selectedIndex -1 means no song is flagged yet, so there is nothing to clear.
            if (fragment.selectedIndex != -1) {
                fragment.songs.get(fragment.selectedIndex).setSelected(false);
            }
            fragment.selectedIndex = position;

            AppSettings.putIntPref(fragment.context, "TRACK_POSITION", fragment.selectedIndex);

            fragment.songs.get(fragment.selectedIndex).setSelected(true);
            if (fragment.adapter != null) {
                fragment.adapter.notifyDataSetChanged();
            }

            fragment.playSongs(fragment.songs, position);

        }
    }

    @Override
    public void onSongSelected(Enity_SongsMusicStruct song) {
        // Only the first song with a matching id is used. If none matches, or the match is already
        // selected, nothing changes.
        for (int i = 0; i < fragment.songs.size(); i++) {
            if (fragment.songs.get(i).getIdSong().equals(song.getIdSong())) {
                if (i != fragment.selectedIndex) {
                    if (fragment.selectedIndex != -1) {
                        fragment.songs.get(fragment.selectedIndex).setSelected(false);
                    }
                    fragment.selectedIndex = i;

                    AppSettings.putIntPref(fragment.context, "TRACK_POSITION", fragment.selectedIndex);

                    fragment.songs.get(fragment.selectedIndex).setSelected(true);
                    if (fragment.adapter != null) {
                        fragment.adapter.notifyDataSetChanged();
                    }

                    // Playback is posted 100 ms later on a Handler bound to the calling thread's
                    // looper.
                    new Handler().postDelayed(new PositionPlayRunnable(this, i), 100);

                }
                break;
            }
        }
    }
}
