/*
 * Second step of the header chain, started by HeaderArtCallback once slot 2 is shown. It sets slot
 * 2's art from the first loaded song and wires slot 2's open and play handlers. Then it starts
 * slot 3 or hides it. It reaches the adapter and header holder through the first callback it
 * keeps.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.adapter;

import android.view.View;

import com.bumptech.glide.Glide;
import com.pelnotra.s9musicplayer.s9music.mp3player.R;
import com.pelnotra.s9musicplayer.s9music.mp3player.data.MediaHelper;
import com.pelnotra.s9musicplayer.s9music.mp3player.data.SongsLoadListener;
import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_SongsMusicStruct;

import java.util.ArrayList;

class HeaderSecondArtCallback implements SongsLoadListener {
    final HeaderArtCallback headerCallback;

    HeaderSecondArtCallback(HeaderArtCallback headerArtCallback) {
        this.headerCallback = headerArtCallback;
    }

    @Override
    public void onSongsLoaded(ArrayList<Enity_SongsMusicStruct> songs) {
        try {
            if (songs != null && songs.size() > 0) {
                // A null or empty song list leaves slot 2 with no new art. Its name and handlers
                // are still set.
                Glide.with(this.headerCallback.adapter.context).load(songs.get(0).getUriAvataAlbum()).placeholder(R.drawable.ico_item_song).thumbnail(0.3f).into(this.headerCallback.holder.recentView2.getIconImg());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The catch above only logs, so these handlers are attached even when the art request
        // fails.
        this.headerCallback.holder.recentView2.setOnClickListener(new HeaderSecondClickListener(this));
        this.headerCallback.holder.recentView2.getIconPlay().setOnClickListener(new HeaderSecondPlayListener(this));
        // Slot 3 needs at least three recent folders. With exactly two, only slot 3 is hidden,
        // since slot 2 is already filled.
        if (this.headerCallback.adapter.recentFolders.size() > 2) {
            this.headerCallback.holder.recentView3.setVisibility(View.VISIBLE);
            this.headerCallback.holder.recentView3.setBigTextView(this.headerCallback.adapter.recentFolders.get(2).getNameFolder());
            this.headerCallback.holder.recentView3.getSmallTextView().setVisibility(View.GONE);
            MediaHelper.loadFolderSongs(this.headerCallback.adapter.context, this.headerCallback.adapter.recentFolders.get(2).getNameFolder(), new HeaderThirdArtCallback(this));
            return;
        }
        this.headerCallback.holder.recentView3.setVisibility(View.INVISIBLE);
    }
}
