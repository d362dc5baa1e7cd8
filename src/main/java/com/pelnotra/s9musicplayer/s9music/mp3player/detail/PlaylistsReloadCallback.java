/*
 * Applies the result of PlaylistFragment.reloadPlaylists with the same steps and empty-layout
 * threshold as PlaylistsLoadedCallback.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

import android.view.View;

import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_Playlist;

import java.util.ArrayList;

class PlaylistsReloadCallback implements com.pelnotra.s9musicplayer.s9music.mp3player.data.PlaylistsLoadedCallback {
    final PlaylistFragment fragment;
    PlaylistsReloadCallback(PlaylistFragment fragment) { this.fragment = fragment; }
    @Override
    public void onPlaylistsLoaded(ArrayList<Enity_Playlist> playlists) {
        fragment.playlists = playlists;
        fragment.playlistAdapter.setPlaylists(fragment.playlists);
        fragment.playlistAdapter.clearHeaderHolder();
        fragment.playlistAdapter.notifyDataSetChanged();
        // More than four playlists hides the empty layout; four or fewer, including zero, shows
        // it.
        if (fragment.playlists.size() > 4) {
            fragment.emptyLayout.setVisibility(View.GONE);
        } else {
            fragment.emptyLayout.setVisibility(View.VISIBLE);
        }
    }
}
