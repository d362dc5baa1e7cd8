/*
 * Holds a folder row's name, path and icon views. They are looked up once from the inflated
 * layout, so binding and FolderArtCallback can set them without searching again.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.pelnotra.s9musicplayer.s9music.mp3player.R;
import com.pelnotra.s9musicplayer.s9music.mp3player.cus_view.CusotmView_TextViewLatoLight;
import com.pelnotra.s9musicplayer.s9music.mp3player.cus_view.CusotmView_TextViewLatoRegular;

public class FolderViewHolder extends RecyclerView.ViewHolder {
    final FolderListAdapter adapter;
    CusotmView_TextViewLatoRegular nameView;
    CusotmView_TextViewLatoLight pathView;
    /**
     * Target of FolderArtCallback's Glide request. It is package-visible so the callback can reach
     * it.
     */
    ImageView iconView;

    public FolderViewHolder(FolderListAdapter folderAdapter, View view) {
        super(view);
        adapter = folderAdapter;
        nameView = view.findViewById(R.id.txv_item_folder__name);
        pathView = view.findViewById(R.id.txv_item_folder__path);
        iconView = view.findViewById(R.id.img_item_folder__icon);
    }
}
