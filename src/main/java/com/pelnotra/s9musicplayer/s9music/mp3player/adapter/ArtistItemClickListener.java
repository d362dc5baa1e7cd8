/*
 * Passes a tap on an artist row to the adapter's listener, turning the adapter position captured
 * at bind time into an artist-list index.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.adapter;

import android.view.View;

import com.pelnotra.s9musicplayer.s9music.mp3player.util.ClickThrottle;

class ArtistItemClickListener implements View.OnClickListener {
    final ArtistsAdapter adapter;

    final int position;

    ArtistItemClickListener(ArtistsAdapter artistsAdapter, int position) {
        this.adapter = artistsAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (ClickThrottle.isClickAllowed() && this.adapter.listener != null) {
            // The header takes adapter position 0, so a row bound at position 3 reports artist
            // index 2.
            this.adapter.listener.onPositionSelected(this.position - 1);
        }
    }
}
