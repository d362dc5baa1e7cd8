/*
 * Keeps a song's checked flag in step with its row checkbox. On each change it reads the checkbox
 * and writes that state to the song at the holder's adapter position minus one, because position 0
 * is the header.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.adapter;

import android.widget.CompoundButton;

class SongCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final TracksAdapter adapter;
    final SongViewHolder holder;

    SongCheckedChangeListener(SongViewHolder songViewHolder, TracksAdapter adapter) {
        this.holder=songViewHolder;this.adapter=adapter;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (holder.checkBox.isChecked()) {
            holder.adapter.songs.get(holder.getAdapterPosition() - 1).setCheckrd(true);
        } else {
            holder.adapter.songs.get(holder.getAdapterPosition() - 1).setCheckrd(false);
        }
    }
}
