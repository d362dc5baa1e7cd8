/*
 * Carries the icon and name views that EqualizerAdapter creates in code, so binding can reach them
 * without findViewById.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pelnotra.s9musicplayer.s9music.mp3player.cus_view.CusotmView_TextViewLatoRegular;

/**
 * One preset row, built in code by EqualizerAdapter: the icon above the name.
 */
public class EqualizerViewHolder extends RecyclerView.ViewHolder {
    ImageView icon;
    CusotmView_TextViewLatoRegular nameText;
    final EqualizerAdapter adapter;

    public EqualizerViewHolder(EqualizerAdapter adapter, LinearLayout row, ImageView icon, CusotmView_TextViewLatoRegular nameText) {
        // The row becomes itemView, on which the adapter sets the alpha, the selected state and
        // the click listener.
        super(row);
        this.adapter = adapter;
        this.icon = icon;
        this.nameText = nameText;
    }
}
