/*
 * Holds the views of one album song row, looked up once, so AlbumSongsAdapter can bind title,
 * track number, duration and artist without searching the row again.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pelnotra.s9musicplayer.s9music.mp3player.R;
import com.pelnotra.s9musicplayer.s9music.mp3player.cus_view.CusotmView_TextViewLatoLight;
import com.pelnotra.s9musicplayer.s9music.mp3player.cus_view.CusotmView_TextViewLatoRegular;

/**
 * Caches the four text views of one album song row. The casts require the layout to use these Lato
 * view classes under these ids.
 */
public class AlbumSongViewHolder extends RecyclerView.ViewHolder {
    public CusotmView_TextViewLatoRegular titleText;
    public CusotmView_TextViewLatoLight numberText;
    public CusotmView_TextViewLatoLight durationText;
    public CusotmView_TextViewLatoLight artistText;
    final AlbumSongsAdapter adapter;

    public AlbumSongViewHolder(AlbumSongsAdapter adapter, View v) {
        super(v);
        this.adapter = adapter;
        // If the layout lacks an id, findViewById returns null and the field stays null. Nothing
        // fails here; the error appears only when binding writes to that field.
        titleText = v.findViewById(R.id.tv_item_detail_album__name);
        numberText = v.findViewById(R.id.tv_item_detail_album__number);
        durationText = v.findViewById(R.id.tv_item_detail_album__duration);
        artistText = v.findViewById(R.id.tv_item_detail_album__artist);
    }

}
