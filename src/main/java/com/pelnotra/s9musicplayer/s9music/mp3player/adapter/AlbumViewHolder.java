/*
 * Holds the views of one album row so a bind step can fill them without repeated lookups. The
 * constructor looks each view up once by id in the inflated row and keeps the AlbumAdapter that
 * created the holder.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnotra.s9musicplayer.s9music.mp3player.R;
import com.pelnotra.s9musicplayer.s9music.mp3player.cus_view.CusotmView_TextViewLatoLight;
import com.pelnotra.s9musicplayer.s9music.mp3player.cus_view.CusotmView_TextViewLatoRegular;

public class AlbumViewHolder extends RecyclerView.ViewHolder {
    RelativeLayout albumLayout;
    ImageView avatar;
    CusotmView_TextViewLatoRegular nameView;
    CusotmView_TextViewLatoLight artistView;
    TextView extraText;
    final AlbumAdapter owner;

    public AlbumViewHolder(AlbumAdapter owner, View view) {
        super(view);
        this.owner = owner;
        albumLayout = view.findViewById(R.id.lnl_item_album__parent);
        // The view under this id must be a TextView, because the generic findViewById result is
        // cast when it is assigned.
        extraText = view.findViewById(R.id.lnl_item_album__parent2);
        avatar = view.findViewById(R.id.imv_item_album__avatar);
        nameView = view.findViewById(R.id.txv_item_album__name);
        artistView = view.findViewById(R.id.txv_item_album__artist);
    }
}
