package com.pelnotra.s9musicplayer.s9music.mp3player.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pelnotra.s9musicplayer.s9music.mp3player.R;
import com.pelnotra.s9musicplayer.s9music.mp3player.cus_view.CusotmView_TextViewLatoLight;
import com.pelnotra.s9musicplayer.s9music.mp3player.cus_view.CusotmView_TextViewLatoRegular;

/**
 * Holds one favourite song row of layout_song_detail_album_item.
 */
public class FavoriteViewHolder extends RecyclerView.ViewHolder {
    public CusotmView_TextViewLatoRegular titleText;
    public CusotmView_TextViewLatoLight artistText;
    public CusotmView_TextViewLatoLight durationText;
    final FavoritesAdapter adapter;

    public FavoriteViewHolder(FavoritesAdapter adapter, View v) {
        super(v);
        this.adapter = adapter;
        titleText = (CusotmView_TextViewLatoRegular) v.findViewById(R.id.tv_item_detail_album__name);
        artistText = (CusotmView_TextViewLatoLight) v.findViewById(R.id.tv_item_detail_album__artist);
        durationText = (CusotmView_TextViewLatoLight) v.findViewById(R.id.tv_item_detail_album__duration);
    }
}
