/*
 * Opens the second-newest artist from the second header tile. When the click is allowed and a
 * listener is set, it passes a non-null displayedArtists.get(1) to onArtistSelected.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.adapter;

import android.view.View;

import com.pelnotra.s9musicplayer.s9music.mp3player.util.ClickThrottle;

class SecondArtistClickListener implements View.OnClickListener {
    final ArtistsAdapter adapter;

    SecondArtistClickListener(ArtistsAdapter artistsAdapter) {
        this.adapter = artistsAdapter;
    }

    @Override
    public void onClick(View view) {
        // bindHeader attaches this listener only when displayedArtists had at least two entries at
        // bind time.
        if (!(!ClickThrottle.isClickAllowed() || this.adapter.listener == null || this.adapter.displayedArtists == null)) {
            if (this.adapter.displayedArtists.size() > 0) {
                if (this.adapter.displayedArtists.get(1) != null) {
                    this.adapter.listener.onArtistSelected(this.adapter.displayedArtists.get(1));
                } else {
                    return;
                }
            }
            return;
        }
        return;
    }
}
