/*
 * Runs after a song starts. It finds the service's current song by id in the fragment's list, sets
 * selectedIndex and the selected flags, then persists the index under TRACK_POSITION and refreshes
 * the adapter on the main thread.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

import android.os.AsyncTask;

import com.pelnotra.s9musicplayer.s9music.mp3player.ui_service.Service_MusicPlayer;
import com.pelnotra.s9musicplayer.s9music.mp3player.util.AppSettings;

class SelectionSyncTask extends AsyncTask<Void, Void, Void> {

    final TracksFragment fragment;

    SelectionSyncTask(TracksFragment fragment) {
        this.fragment = fragment;
    }

    // Marks the song the service is currently playing as the selected one
    @Override
    protected Void doInBackground(Void... voids) {
        // Nothing is marked when the service, the list or the current song is missing;
        // selectedIndex then stays as it was.
        if (Service_MusicPlayer.getInstance() != null && fragment.songs != null && fragment.songs.size() > 0) {

            if (Service_MusicPlayer.getInstance().getCurrentSong() != null) {

                // Flags are rewritten for all songs. If two songs share an id, both end up
                // selected and selectedIndex holds the later one.
                for (int index = 0; index < fragment.songs.size(); index++) {
                    if (fragment.songs.get(index).getIdSong().equals(Service_MusicPlayer.getInstance().getCurrentSong().getIdSong())) {
                        fragment.selectedIndex = index;
                        fragment.songs.get(index).setSelected(true);

                    } else {
                        fragment.songs.get(index).setSelected(false);
                    }
                }

            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // AsyncTask calls this on the main thread, so updating the adapter here is allowed.
        AppSettings.putIntPref(fragment.getContext(), "TRACK_POSITION", fragment.selectedIndex);
        if (fragment.adapter != null) {
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
