/*
 * Handles the play icon on the first header tile. When the click is allowed, a listener exists and
 * the list is non-empty, it passes displayedArtists.get(0) to onArtistLongPressed.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.adapter;

import android.view.View;

import com.pelnotra.s9musicplayer.s9music.mp3player.util.ClickThrottle;

class FirstArtistPlayClickListener implements View.OnClickListener {
    final ArtistsAdapter adapter;

    FirstArtistPlayClickListener(ArtistsAdapter artistsAdapter) {
        this.adapter = artistsAdapter;
    }

    @Override
    public void onClick(View view) {
        if (ClickThrottle.isClickAllowed() && this.adapter.listener != null && this.adapter.displayedArtists != null) {
            if (this.adapter.displayedArtists.size() > 0) {
                this.adapter.listener.onArtistLongPressed(this.adapter.displayedArtists.get(0));
            }
        }
    }
}
