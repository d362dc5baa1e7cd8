/*
 * Fills an artist detail screen once that artist's songs arrive, in the same steps as the album
 * callback. It stores the list on the owning DetailFragment and shows the artist name, album count
 * and track count. It then attaches an AlbumSongsAdapter with a new LinearLayoutManager, loads the
 * header image with Glide and sends row clicks to an ArtistSongClickListener built from this
 * callback. Slot 0 of the layout manager array passed in is overwritten with the manager in use.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelnotra.s9musicplayer.s9music.mp3player.R;
import com.pelnotra.s9musicplayer.s9music.mp3player.adapter.AlbumSongsAdapter;
import com.pelnotra.s9musicplayer.s9music.mp3player.data.ArtistSongsCallback;
import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_SongsMusicStruct;

import java.util.ArrayList;

class ArtistDetailCallback implements ArtistSongsCallback {
    final DetailFragment owner;
    final RecyclerView.LayoutManager[] layoutManagers;

    ArtistDetailCallback(DetailFragment owner, RecyclerView.LayoutManager[] layoutManagers) {
        this.owner = owner;
        this.layoutManagers = layoutManagers;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onSongsLoaded(ArrayList<Enity_SongsMusicStruct> songs) {
        // Nothing is touched after the fragment has lost its activity.
        if (owner.getActivity() != null) {
            owner.songs = songs;
            // Null becomes an empty list, so the size and the adapter below never see null.
            if (owner.songs == null)
                owner.songs = new ArrayList<>();
            owner.titleView.setText(owner.artist.getStrArtist());
            // For example, an artist with 3 albums shows "3 " plus the localized albums label.
            owner.subtitleView.setText(owner.artist.getNumberAlbumOfArtist() + " " + owner.getActivity().getResources().getString(R.string.tab_albums));
            owner.trackCountView.setText(owner.songs.size() + " " + owner.getActivity().getResources().getString(R.string.tab_tracks));
            owner.songsRecycler.setHasFixedSize(true);
            owner.songsAdapter = new AlbumSongsAdapter(owner.getActivity(), owner.songs);
            // Slot 0 of the caller's array receives the new manager and replaces any earlier one.
            this.layoutManagers[0] = new LinearLayoutManager(owner.getActivity());
            owner.songsRecycler.setLayoutManager(this.layoutManagers[0]);
            owner.songsRecycler.setAdapter(owner.songsAdapter);
            try {
                // Loads a 0.3-scale thumbnail first, with the album placeholder, and only while
                // the activity is not finishing. Failures are only logged and do not stop the
                // listener setup.
                if (!owner.getActivity().isFinishing())
                    Glide.with(owner.getActivity()).load(owner.artist.getUriString()).placeholder(R.drawable.ico__header_album).thumbnail(0.3f).into(owner.headerImage);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (owner.songsAdapter != null) {
                // Row clicks go to ArtistSongClickListener, which reaches the fragment through
                // this callback.
                owner.songsAdapter.setItemClickListener(new ArtistSongClickListener(this));
            }
        }
    }
}
