package com.pelnotra.s9musicplayer.s9music.mp3player.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_SongsMusicStruct;
import com.pelnotra.s9musicplayer.s9music.mp3player.util.ClickThrottle;

/**
 * position is the one captured at bind time. Nothing happens without a listener, even in selection
 * mode, or when ClickThrottle refuses the click.
 */
class SongItemClickListener implements View.OnClickListener {
    final SongsAdapter adapter;

    final int position;

    final RecyclerView.ViewHolder viewHolder;

    SongItemClickListener(SongsAdapter songsAdapter, int i, RecyclerView.ViewHolder viewHolder) {
        this.adapter = songsAdapter;
        this.position = i;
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
            Enity_SongsMusicStruct enity_SongsMusicStruct;
            boolean z;
            if (!((Enity_SongsMusicStruct) this.adapter.displayedSongs.get(this.position)).isCheckrd()) {
                enity_SongsMusicStruct = (Enity_SongsMusicStruct) this.adapter.displayedSongs.get(this.position);
                z = true;
            } else {
                enity_SongsMusicStruct = (Enity_SongsMusicStruct) this.adapter.displayedSongs.get(this.position);
                z = false;
            }
            // setChecked on the box also fires SongCheckListener, which updates checkedSongs for
            // this same song.
            enity_SongsMusicStruct.setCheckrd(z);
            ((SelectableSongViewHolder) this.viewHolder).checkBox.setChecked(z);
        }
    }
}
