/*
 * Fills a DetailFragment's folder view once the folder's songs load. It stores the list on the
 * fragment, sets the title, path and track count, and attaches a new AlbumSongsAdapter with a
 * linear layout. It then loads header art from the first song that has an album art URI. Row
 * clicks go through a FolderItemClickListener that reaches back through this callback to its
 * owner. Nothing happens when the fragment is no longer attached to an activity.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelnotra.s9musicplayer.s9music.mp3player.R;
import com.pelnotra.s9musicplayer.s9music.mp3player.adapter.AlbumSongsAdapter;
import com.pelnotra.s9musicplayer.s9music.mp3player.data.SongsLoadListener;
import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_SongsMusicStruct;

import java.util.ArrayList;

class FolderSongsCallback implements SongsLoadListener {
    final DetailFragment owner;
    /**
     * A one-slot array given by the caller; the layout manager made here is written into slot 0,
     * and the caller's reference to the array sees it there.
     */
    final RecyclerView.LayoutManager[] layoutManagers;

    FolderSongsCallback(DetailFragment owner,
                        RecyclerView.LayoutManager[] layoutManagers) {
        this.owner = owner;
        this.layoutManagers = layoutManagers;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onSongsLoaded(ArrayList<Enity_SongsMusicStruct> list) {
        if (owner.getActivity() != null) {

            // A null list becomes an empty one, so the count reads 0 and the adapter gets a list
            // it can size.
            owner.songs = list;
            if (owner.songs == null)
                owner.songs = new ArrayList<>();
            owner.titleView.setText(owner.folder.getNameFolder());
            owner.subtitleView.setText(owner.folder.getPath());

            owner.trackCountView.setText(owner.songs.size() + " " + owner.getActivity().getResources().getString(R.string.tab_tracks));
            owner.songsRecycler.setHasFixedSize(true);
            owner.songsAdapter = new AlbumSongsAdapter(owner.getActivity(), owner.songs);
            layoutManagers[0] = new LinearLayoutManager(owner.getActivity());
            owner.songsRecycler.setLayoutManager(layoutManagers[0]);
            owner.songsRecycler.setAdapter(owner.songsAdapter);

            if (owner.songs != null && owner.songs.size() > 0) {
                // The first song with a non-empty art URI sets the header. The loop breaks after
                // that first try, whether Glide succeeds, throws or is skipped because the
                // activity is finishing. With art on songs 2 and 5, only song 2's image is
                // requested.
                for (int i = 0; i < owner.songs.size(); i++) {
                    if (owner.songs.get(i).getUriAvataAlbum() != null
                            && !owner.songs.get(i).getUriAvataAlbum().equals("")) {
                        try {
                            if (!owner.getActivity().isFinishing())
                                Glide.with(owner.getActivity()).load(owner.songs.get(i).getUriAvataAlbum())
                                        .placeholder(R.drawable.ico__header_album)
                                        .thumbnail(0.3f)
                                        .into(owner.headerImage);
                            break;
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            break;
                        }


                    }
                }
            }

            // songsAdapter was assigned just above, so this check always passes here.
            if (owner.songsAdapter != null) {
                owner.songsAdapter.setItemClickListener(new FolderItemClickListener(this));
            }
        }
    }
}
