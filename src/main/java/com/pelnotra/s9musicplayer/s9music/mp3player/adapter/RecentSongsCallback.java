/*
 * Receives the songs loaded for one header tile (index 1 when PlaylistAdapter.bindHeaderItem
 * creates it) and fills the holder's recentlyPlayedView with them. onSongsLoaded stores the list
 * on the playlist and writes the adapter's shared trackCount. It then sets the name and count
 * labels, attaches the more listener, loads the tile image with Glide and attaches the play
 * listener. Both listeners read adapter and position through this callback.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.adapter;

import android.app.Activity;
import android.os.Build;

import com.bumptech.glide.Glide;
import com.pelnotra.s9musicplayer.s9music.mp3player.R;
import com.pelnotra.s9musicplayer.s9music.mp3player.data.SongQueryCallback;
import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_SongsMusicStruct;

import java.util.ArrayList;

class RecentSongsCallback implements SongQueryCallback {
    final PlaylistAdapter adapter;
    final int position;
    final PlaylistHeaderViewHolder holder;

    RecentSongsCallback(PlaylistAdapter adapter, int position, PlaylistHeaderViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onSongsLoaded(ArrayList<Enity_SongsMusicStruct> songs) {
        adapter.playlists.get(position).setmMusicStructArrayList(songs);

        // The shared trackCount is overwritten here and read right away for this tile's label,
        // before another tile can change it within this call.
        adapter.trackCount = songs.size();
        holder.recentlyPlayedView.setBigTextView(adapter.playlists.get(position).getName());
        holder.recentlyPlayedView.setSmallTextView(adapter.trackCount + " "+adapter.context.getResources().getString(R.string.tab_tracks));
        holder.recentlyPlayedView.getIconImg().setOnClickListener(new RecentMoreClickListener(RecentSongsCallback.this
        ));
        try {
        // A non-empty list shows the first song's album URI with the recent-playing drawable as
        // placeholder; an empty one loads that drawable itself, so get(0) is never called on an
        // empty list.
        if (adapter.trackCount > 0) {
            // isDestroyed() exists only from API 17, so newer devices skip the load after the
            // Activity is destroyed, while older ones load without the check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (!((Activity) adapter.context).isDestroyed()) {
                    Glide.with(adapter.context).load(adapter.playlists.get(position).getmMusicStructArrayList().get(0).getUriAvataAlbum()).placeholder(R.drawable.img__recent_playing).thumbnail(0.3f).into(holder.recentlyPlayedView.getIconImg());

                }
            } else {
                Glide.with(adapter.context).load(adapter.playlists.get(position).getmMusicStructArrayList().get(0).getUriAvataAlbum()).placeholder(R.drawable.img__recent_playing).thumbnail(0.3f).into(holder.recentlyPlayedView.getIconImg());

            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (!((Activity) adapter.context).isDestroyed()) {
                    Glide.with(adapter.context).load(R.drawable.img__recent_playing).placeholder(R.drawable.img__recent_playing).thumbnail(0.3f).into(holder.recentlyPlayedView.getIconImg());
                }
            } else {
                Glide.with(adapter.context)
                        .load(R.drawable.img__recent_playing)
                        .placeholder(R.drawable.img__recent_playing)
                        .thumbnail(0.3f)
                        .into(holder.recentlyPlayedView.getIconImg());
            }
        }

    } catch (Exception ex){
            // An exception from the Activity cast or the Glide call is printed, and the tile falls
            // back to the recent-playing drawable set directly on the image view.
            ex.printStackTrace();
            holder.recentlyPlayedView.getIconImg().setImageResource(R.drawable.img__recent_playing);

        }

        // Attached after the try block, so the play icon gets its listener even when image loading
        // failed.
        holder.recentlyPlayedView.getIconPlay().setOnClickListener(new RecentPlayClickListener(RecentSongsCallback.this
        ));
    }
}
