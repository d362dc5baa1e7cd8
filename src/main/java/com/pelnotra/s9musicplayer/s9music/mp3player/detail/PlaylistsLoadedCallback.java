/*
 * Applies the first playlist load started in onCreateView: it replaces the fragment's list, passes
 * it to the adapter, clears the adapter's header holder, redraws, then toggles the empty layout.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

import android.view.View;

import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_Playlist;

import java.util.ArrayList;

class PlaylistsLoadedCallback implements com.pelnotra.s9musicplayer.s9music.mp3player.data.PlaylistsLoadedCallback {
    final PlaylistFragment fragment; PlaylistsLoadedCallback(PlaylistFragment fragment) { this.fragment = fragment; }
    @Override
    public void onPlaylistsLoaded(ArrayList<Enity_Playlist> playlists) {
        fragment.playlists = playlists;
        fragment.playlistAdapter.setPlaylists(fragment.playlists);
        fragment.playlistAdapter.clearHeaderHolder();
        fragment.playlistAdapter.notifyDataSetChanged();
        // Example: with four playlists the layout stays visible; with five or more it is hidden.
        if (fragment.playlists.size() > 4) {
            fragment.emptyLayout.setVisibility(View.GONE);
        } else {
            fragment.emptyLayout.setVisibility(View.VISIBLE);
        }
    }
}
