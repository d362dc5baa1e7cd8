/*
 * Holds the four views of one artist row, looked up once from the inflated artists_item_layout so
 * ArtistsAdapter.onBindViewHolder can fill them without repeated findViewById calls.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.pelnotra.s9musicplayer.s9music.mp3player.R;
import com.pelnotra.s9musicplayer.s9music.mp3player.cus_view.CusotmView_TextViewLatoLight;
import com.pelnotra.s9musicplayer.s9music.mp3player.cus_view.CusotmView_TextViewLatoRegular;

public class ArtistViewHolder extends RecyclerView.ViewHolder {
    final ArtistsAdapter adapter;

    ImageView icon;
    CusotmView_TextViewLatoRegular nameText;
    CusotmView_TextViewLatoLight albumCountText;
    CusotmView_TextViewLatoLight songCountText;

    /**
     * Each id must exist in the inflated layout, because findViewById returns null for a missing
     * id and binding would then fail on that field.
     */
    public ArtistViewHolder(ArtistsAdapter artistsAdapter, View view) {
        super(view);
        this.adapter = artistsAdapter;
        this.icon = view.findViewById(R.id.img_item_artist__icon);
        this.nameText = view.findViewById(R.id.txv_item_artist__name);
        this.albumCountText = view.findViewById(R.id.txv_item_artist__count_album);
        this.songCountText = view.findViewById(R.id.txv_item_artist__count_song);
    }
}
