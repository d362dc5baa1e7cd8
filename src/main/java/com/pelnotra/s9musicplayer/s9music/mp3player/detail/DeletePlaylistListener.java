/*
 * Positive-button handler for PlaylistFragment's delete dialog: it deletes the playlist at the
 * captured position through PlaylistRepository, removes it from the fragment's shared list, then
 * redraws the adapter and resets the empty layout.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

import android.content.DialogInterface;
import android.view.View;

import com.pelnotra.s9musicplayer.s9music.mp3player.data.PlaylistRepository;
import com.pelnotra.s9musicplayer.s9music.mp3player.util.ClickThrottle;

class DeletePlaylistListener implements DialogInterface.OnClickListener {
    final PlaylistFragment fragment; final int position; DeletePlaylistListener(PlaylistFragment fragment, int position) { this.fragment = fragment; this.position = position; }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Nothing happens, and the dialog still closes, when ClickThrottle refuses the click.
        if (ClickThrottle.isClickAllowed()) {
            // The id is read before remove, because removing shifts later entries down and
            // position would then point at the next playlist.
            PlaylistRepository.deletePlaylist(fragment.getActivity(), fragment.playlists.get(position).getId());
            fragment.playlists.remove(position);
            fragment.playlistAdapter.setPlaylists(fragment.playlists);
            fragment.playlistAdapter.notifyDataSetChanged();
            // Same threshold as the load callbacks: with five playlists, deleting one leaves four,
            // so the layout becomes visible.
            if (fragment.playlists.size() > 4) {
                fragment.emptyLayout.setVisibility(View.GONE);
            } else {
                fragment.emptyLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
