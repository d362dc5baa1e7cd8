/*
 * Opens the newest artist from the first header tile. The artist is passed to onArtistSelected
 * only when ClickThrottle allows the click, a listener is set, displayedArtists is non-empty and
 * its first entry is non-null.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.adapter;

import android.view.View;

import com.pelnotra.s9musicplayer.s9music.mp3player.util.ClickThrottle;

class FirstArtistClickListener implements View.OnClickListener {
    final ArtistsAdapter adapter;

    FirstArtistClickListener(ArtistsAdapter artistsAdapter) {
        this.adapter = artistsAdapter;
    }

    @Override
    public void onClick(View view) {
        // The double negation means all three conditions must hold; every other path just returns.
        if (!(!ClickThrottle.isClickAllowed() || this.adapter.listener == null || this.adapter.displayedArtists == null)) {
            if (this.adapter.displayedArtists.size() > 0) {
                if (this.adapter.displayedArtists.get(0) != null) {
                    this.adapter.listener.onArtistSelected(this.adapter.displayedArtists.get(0));
                } else {
                    return;
                }
            }
            return;
        }
        return;
    }
}
