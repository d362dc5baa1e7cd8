/*
 * Takes a folder's loaded songs and sets that row's icon to the album art of the first song with a
 * non-empty art URI.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.adapter;

import com.bumptech.glide.Glide;
import com.pelnotra.s9musicplayer.s9music.mp3player.R;
import com.pelnotra.s9musicplayer.s9music.mp3player.data.SongsLoadListener;
import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_SongsMusicStruct;

import java.util.ArrayList;

class FolderArtCallback implements SongsLoadListener {
    final FolderListAdapter adapter;
    final FolderViewHolder holder;

    FolderArtCallback(FolderListAdapter folderAdapter, FolderViewHolder folderViewHolder) {
        this.adapter = folderAdapter;
        this.holder = folderViewHolder;
    }

    // uses the first song of the folder that has album art
    @Override
    public void onSongsLoaded(ArrayList<Enity_SongsMusicStruct> arrayList) {
        if (arrayList != null && arrayList.size() > 0) {
            for (int i = 0; i < arrayList.size(); i++) {
                // Null or empty URIs are skipped. If no song has art, no request is made and the
                // icon keeps whatever it already shows.
                if (arrayList.get(i).getUriAvataAlbum() != null && !arrayList.get(i).getUriAvataAlbum().equals("")) {
                    try {
                        Glide.with(adapter.context).load(arrayList.get(i).getUriAvataAlbum()).placeholder(R.drawable.ico_item_song).thumbnail(0.3f).into(holder.iconView);
                        // Returning after the first request stops later songs from replacing the
                        // icon. If building the request throws, the loop moves on to the next song
                        // with art.
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
