/*
 * Keeps SongsAdapter.checkedSongs and each song's checked flag in step with a row's check box. It
 * finds the song through the holder's current adapter position in displayedSongs, so the mapping
 * follows the row after recycling. A checked box adds the song once and flags it. An unchecked box
 * removes the song and clears its flag.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.adapter;

import android.widget.CompoundButton;


class SongCheckListener implements CompoundButton.OnCheckedChangeListener {
    final SongsAdapter adapter;
    final SelectableSongViewHolder viewHolder;

    SongCheckListener(SelectableSongViewHolder songViewHolder, SongsAdapter songsAdapter) {
        this.viewHolder = songViewHolder;
        this.adapter = songsAdapter;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Reads the box's own state rather than the isChecked argument; the two agree when the
        // callback is raised by that box.
        if (this.viewHolder.checkBox != null) {
            if (this.viewHolder.checkBox.isChecked()) {
                // A bind that re-checks a recycled row's box must not list the song twice.
                if (!this.viewHolder.adapter.checkedSongs.contains(this.viewHolder.adapter.displayedSongs.get(this.viewHolder.getAdapterPosition())))
                    this.viewHolder.adapter.checkedSongs.add(this.viewHolder.adapter.displayedSongs.get(this.viewHolder.getAdapterPosition()));
                this.viewHolder.adapter.displayedSongs.get(this.viewHolder.getAdapterPosition()).setCheckrd(true);
                return;
            }
            this.viewHolder.adapter.checkedSongs.remove(this.viewHolder.adapter.displayedSongs.get(this.viewHolder.getAdapterPosition()));
            this.viewHolder.adapter.displayedSongs.get(this.viewHolder.getAdapterPosition()).setCheckrd(false);
        }
    }
}
