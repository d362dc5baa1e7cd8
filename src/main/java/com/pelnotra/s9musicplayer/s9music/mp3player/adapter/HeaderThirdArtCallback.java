package com.pelnotra.s9musicplayer.s9music.mp3player.adapter;

import com.b.a.f_2;
import com.pelnotra.s9musicplayer.s9music.mp3player.R;
import com.pelnotra.s9musicplayer.s9music.mp3player.data.SongsLoadListener;
import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_SongsMusicStruct;

import java.util.ArrayList;

/**
 * Last link of the header chain. It starts no further load.
 */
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
                f_2.b(this.secondCallback.headerCallback.adapter.context).a(arrayList.get(0).getUriAvataAlbum()).a(R.drawable.ico_item_song).a(0.3f).a(this.secondCallback.headerCallback.holder.recentView3.getIconImg());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.secondCallback.headerCallback.holder.recentView3.setOnClickListener(new HeaderThirdClickListener(this));
        this.secondCallback.headerCallback.holder.recentView3.getIconPlay().setOnClickListener(new HeaderThirdPlayListener(this));
    }
}
