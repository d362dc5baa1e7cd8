/*
 * Holds the views of one playlist row: the name and track-count text views, looked up once by id
 * in the inflated layout_playlists_item. PlaylistAdapter.onBindViewHolder fills them on each bind,
 * so only the lookup happens here.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pelnotra.s9musicplayer.s9music.mp3player.R;
import com.pelnotra.s9musicplayer.s9music.mp3player.cus_view.CusotmView_TextViewLatoLight;
import com.pelnotra.s9musicplayer.s9music.mp3player.cus_view.CusotmView_TextViewLatoRegular;

public class PlaylistViewHolder extends RecyclerView.ViewHolder {
    final PlaylistAdapter adapter;
    public CusotmView_TextViewLatoRegular nameView;
    public CusotmView_TextViewLatoLight countView;

    public PlaylistViewHolder(PlaylistAdapter adapter, View v) {
        super(v);
        this.adapter = adapter;

        // findViewById returns null when an id is absent from the layout, and setText on that
        // field would then throw during binding.
        nameView = v.findViewById(R.id.tv_frg_playlist__name);
        countView = v.findViewById(R.id.tv_frg_playlist__count_song);
    }
}
