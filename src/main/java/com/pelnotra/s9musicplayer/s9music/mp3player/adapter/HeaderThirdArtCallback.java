/*
 * Last step of the header chain. It sets slot 3's art from the loaded songs and wires slot 3's
 * open and play handlers. There is no further slot to start.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.adapter;

import com.bumptech.glide.Glide;
import com.pelnotra.s9musicplayer.s9music.mp3player.R;
import com.pelnotra.s9musicplayer.s9music.mp3player.data.SongsLoadListener;
import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_SongsMusicStruct;

import java.util.ArrayList;

class HeaderThirdArtCallback implements SongsLoadListener {
    final HeaderSecondArtCallback secondCallback;


    HeaderThirdArtCallback(HeaderSecondArtCallback headerSecondArtCallback) {
        this.secondCallback = headerSecondArtCallback;
    }

    @Override
    public void onSongsLoaded(ArrayList<Enity_SongsMusicStruct> arrayList) {
        try {
            // As in slots 1 and 2, art comes from the first song only.
            if (arrayList != null && arrayList.size() > 0) {
                Glide.with(this.secondCallback.headerCallback.adapter.context).load(arrayList.get(0).getUriAvataAlbum()).placeholder(R.drawable.ico_item_song).thumbnail(0.3f).into(this.secondCallback.headerCallback.holder.recentView3.getIconImg());
            }
        } catch (Exception e) {
            // A failed request is only logged, so the handlers below are attached in every case.
            e.printStackTrace();
        }
        // The chain stops here, so the header shows at most three recent folders however many
        // exist.
        this.secondCallback.headerCallback.holder.recentView3.setOnClickListener(new HeaderThirdClickListener(this));
        this.secondCallback.headerCallback.holder.recentView3.getIconPlay().setOnClickListener(new HeaderThirdPlayListener(this));
    }
}
