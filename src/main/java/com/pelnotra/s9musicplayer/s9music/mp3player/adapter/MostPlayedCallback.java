/*
 * Receives the songs loaded for one header tile (index 2 when PlaylistAdapter.bindHeaderItem
 * creates it) and fills the holder's mostPlayedView with them. onSongsLoaded stores the list on
 * the playlist at position and writes the adapter's shared trackCount. It then sets the name and
 * count labels, loads the tile image with Glide, and attaches the more and play listeners. Those
 * listeners read adapter and position back through this callback, so its fields must stay as
 * constructed.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.adapter;

import android.app.Activity;
import android.os.Build;

import com.bumptech.glide.Glide;
import com.pelnotra.s9musicplayer.s9music.mp3player.R;
import com.pelnotra.s9musicplayer.s9music.mp3player.data.SongQueryCallback;
import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_SongsMusicStruct;

import java.util.ArrayList;

class MostPlayedCallback implements SongQueryCallback {
    final PlaylistAdapter adapter;
    final int position;
    final PlaylistHeaderViewHolder holder;

    MostPlayedCallback(PlaylistAdapter adapter, int position, PlaylistHeaderViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onSongsLoaded(ArrayList<Enity_SongsMusicStruct> songs) {
        // trackCount is one adapter field shared by all header tiles, so it holds this tile's
        // count only until another tile overwrites it; the label below reads it at once.
        adapter.trackCount = songs.size();
        adapter.playlists.get(position).setmMusicStructArrayList(songs);
        holder.mostPlayedView.setBigTextView(adapter.playlists.get(position).getName());
        holder.mostPlayedView.setSmallTextView(adapter.trackCount + " " + adapter.context.getResources()
                .getString(R.string.tab_tracks));
        holder.mostPlayedView.getIconImg().setOnClickListener(new MostPlayedMoreClickListener(MostPlayedCallback.this));
        try {
            // With at least one song, the first song's album URI is loaded with the tile drawable
            // as placeholder; with none, the drawable itself is loaded, so an empty list never
            // reaches get(0).
            if (adapter.trackCount > 0) {
                // isDestroyed() exists only from API 17, so on newer devices the load is skipped
                // once the Activity is destroyed, while older devices load without the check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    // The cast requires adapter.context to be an Activity; any other Context
                    // throws ClassCastException, which the catch below absorbs.
                    if (!((Activity) adapter.context).isDestroyed()) {
                        Glide.with(adapter.context).load(adapter.playlists.get(position).getmMusicStructArrayList().get(0).getUriAvataAlbum()).placeholder(R.drawable.img__most_played).thumbnail(0.3f).into(holder.mostPlayedView.getIconImg());
                    }
                } else {
                    Glide.with(adapter.context).load(adapter.playlists.get(position).getmMusicStructArrayList().get(0).getUriAvataAlbum()).placeholder(R.drawable.img__most_played).thumbnail(0.3f).into(holder.mostPlayedView.getIconImg());
                }

            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    if (!((Activity) adapter.context).isDestroyed()) {
                        Glide.with(adapter.context).load(R.drawable.img__most_played).placeholder(R.drawable.img__most_played).thumbnail(0.3f).into(holder.mostPlayedView.getIconImg());
                    }
                } else {
                    Glide.with(adapter.context).load(R.drawable.img__most_played).placeholder(R.drawable.img__most_played).thumbnail(0.3f).into(holder.mostPlayedView.getIconImg());
                }
            }
        } catch (Exception e) {
            // A failed cast or image load is only printed, and binding goes on, so the play
            // listener below is still attached.
            e.printStackTrace();
        }
        // Both listeners hold this callback, so they report the same playlist index the songs were
        // stored on.
        holder.mostPlayedView.getIconPlay().setOnClickListener(new MostPlayedPlayClickListener(MostPlayedCallback.this));
    }
}
