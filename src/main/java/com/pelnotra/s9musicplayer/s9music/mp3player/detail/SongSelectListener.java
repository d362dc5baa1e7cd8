/*
 * Handles a song tap in AllSongsFragment while it is in select mode. It hides the keyboard if the
 * search field shows and moves the selected flag from the old song to the new one. It stores the
 * position under TRACK_POSITION, redraws the list, plays the adapter's displayed songs from that
 * position, and reports to the fragment's callback.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.pelnotra.s9musicplayer.s9music.mp3player.adapter.OnSongClickListener;
import com.pelnotra.s9musicplayer.s9music.mp3player.util.AppSettings;

class SongSelectListener implements OnSongClickListener {
    final AllSongsFragment fragment;

    SongSelectListener(AllSongsFragment allSongsFragment) {
        this.fragment = allSongsFragment;
    }

    @Override
    public void onSongClick(int songPosition) {
        // Taps outside select mode and repeat taps on the already selected row do nothing.
        if (!fragment.selectMode || songPosition == fragment.selectedPosition) {
            return;
        }

        // Dismiss keyboard if the search field is visible
        if (fragment.searchEditText.getVisibility() == View.VISIBLE) {
            InputMethodManager imm = (InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(fragment.searchEditText.getWindowToken(), 0);
            }
        }

        // Deselect the previously selected item
        if (fragment.selectedPosition != -1) {
            fragment.songs.get(fragment.selectedPosition).setSelected(false);
        }

        // Select the new item
        fragment.selectedPosition = songPosition;
        // The position is saved before the flag is set, so it is stored even if the lookup below
        // throws for a bad index.
        AppSettings.putIntPref(fragment.getContext(), "TRACK_POSITION", fragment.selectedPosition);
        fragment.songs.get(fragment.selectedPosition).setSelected(true);

        if (fragment.songsAdapter != null) {
            fragment.songsAdapter.notifyDataSetChanged();
        }

        // Play from the adapter's current list
        if (fragment.songsAdapter.getDisplayedSongs() != null) {
            // The tapped position indexes the displayed list, so it must match the row order the
            // adapter shows.
            fragment.playSongs(fragment.songsAdapter.getDisplayedSongs(), songPosition);
        }

        if (fragment.callback != null) {
            // The callback receives the fragment's select-mode flag.
            fragment.callback.onSongPicked(fragment.selectMode);
        }
    }
}
