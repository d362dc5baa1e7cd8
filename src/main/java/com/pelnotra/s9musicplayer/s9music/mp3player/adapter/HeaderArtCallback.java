/*
 * First step of the header chain. When slot 1's folder songs load, it puts the first song's art in
 * slot 1 and wires slot 1's open and play handlers. Then it either starts slot 2's load or hides
 * slots 2 and 3. Later callbacks in the chain reach the adapter and holder through this object's
 * fields.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.adapter;

import android.view.View;

import com.bumptech.glide.Glide;
import com.pelnotra.s9musicplayer.s9music.mp3player.R;
import com.pelnotra.s9musicplayer.s9music.mp3player.data.MediaHelper;
import com.pelnotra.s9musicplayer.s9music.mp3player.data.SongsLoadListener;
import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_SongsMusicStruct;

import java.util.ArrayList;

class HeaderArtCallback implements SongsLoadListener {
    final FolderListAdapter adapter;
    final FolderHeaderViewHolder holder;

    HeaderArtCallback(FolderListAdapter folderAdapter, FolderHeaderViewHolder headerViewHolder) {
        this.adapter = folderAdapter;
        this.holder = headerViewHolder;
    }

    @Override
    public void onSongsLoaded(ArrayList<Enity_SongsMusicStruct> arrayList) {
        try {
            if (arrayList != null && arrayList.size() > 0) {
                // Art always comes from the first song, even if its URI is empty. A failure is
                // only printed, so the handlers below are still set.
                Glide.with(adapter.context).load(arrayList.get(0).getUriAvataAlbum()).placeholder(R.drawable.ico_item_song).thumbnail(0.3f).into(holder.recentView1.getIconImg());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Handlers are attached whatever the art result was. They read recentFolders.get(0) only
        // when tapped.
        holder.recentView1.setOnClickListener(new HeaderFirstClickListener(this));
        holder.recentView1.getIconPlay().setOnClickListener(new HeaderFirstPlayListener(this));
        // With exactly one recent folder, slots 2 and 3 are hidden and the chain ends here.
        if (adapter.recentFolders.size() > 1) {
            holder.recentView2.setVisibility(View.VISIBLE);
            holder.recentView2.setBigTextView(adapter.recentFolders.get(1).getNameFolder());
            holder.recentView2.getSmallTextView().setVisibility(View.GONE);
            MediaHelper.loadFolderSongs(adapter.context, adapter.recentFolders.get(1).getNameFolder(), new HeaderSecondArtCallback(this));
            return;
        }
        holder.recentView2.setVisibility(View.INVISIBLE);
        holder.recentView3.setVisibility(View.INVISIBLE);
    }
}
