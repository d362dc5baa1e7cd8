package com.pelnotra.s9musicplayer.s9music.mp3player.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_SongsMusicStruct;
import com.pelnotra.s9musicplayer.s9music.mp3player.util.ClickThrottle;

/**
 * Handles a tap on a song row using the position captured when the row was bound. In listener mode
 * the position goes to onSongClick. Otherwise the song's checked flag is flipped and the row's
 * check box is set to match. Nothing happens if ClickThrottle refuses the click or no listener is
 * set, in either mode.
 */
class SongItemClickListener implements View.OnClickListener {
    final SongsAdapter adapter;

    final int position;

    final RecyclerView.ViewHolder viewHolder;

    SongItemClickListener(SongsAdapter songsAdapter, int position, RecyclerView.ViewHolder viewHolder) {
        this.adapter = songsAdapter;
        this.position = position;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        if (ClickThrottle.isClickAllowed() && this.adapter.listener != null) {
            if (this.adapter.listenerMode) {
                this.adapter.listener.onSongClick(this.position);
                return;
            }
            // Toggle the checked state of the clicked song
            Enity_SongsMusicStruct song;
            boolean checked;
            if (!this.adapter.displayedSongs.get(this.position).isCheckrd()) {
                song = this.adapter.displayedSongs.get(this.position);
                checked = true;
            } else {
                song = this.adapter.displayedSongs.get(this.position);
                checked = false;
            }
            // checkedSongs is not changed here. It changes only through a check-change listener on
            // the box, which setChecked notifies when the state changes.
            song.setCheckrd(checked);
            ((SelectableSongViewHolder) this.viewHolder).checkBox.setChecked(checked);
        }
    }
}
