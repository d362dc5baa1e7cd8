/*
 * Handles the play icon on the third header tile. A throttled click with a listener set passes
 * displayedArtists.get(2) to onArtistLongPressed.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.adapter;

import android.view.View;

import com.pelnotra.s9musicplayer.s9music.mp3player.util.ClickThrottle;

class ThirdArtistPlayClickListener implements View.OnClickListener {
    final ArtistsAdapter adapter;

    ThirdArtistPlayClickListener(ArtistsAdapter artistsAdapter) {
        this.adapter = artistsAdapter;
    }

    @Override
    public void onClick(View view) {
        if (ClickThrottle.isClickAllowed() && this.adapter.listener != null && this.adapter.displayedArtists != null) {
            // The entry is read when the click happens, not when the tile was bound.
            if (this.adapter.displayedArtists.size() > 0 && this.adapter.displayedArtists.get(2) != null) {
                this.adapter.listener.onArtistLongPressed(this.adapter.displayedArtists.get(2));
            }
        }
    }
}
