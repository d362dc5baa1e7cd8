/*
 * Backs an album grid using the BaseAdapter recycling pattern. getView inflates layout_album_item
 * only when no recycled cell is offered, stores an AlbumViewHolder as the cell's tag, and rebinds
 * name, artist and cover on every call. Each bind attaches an AlbumClickListener carrying that
 * position back to the listener given to setListener. updateAlbums swaps the list and redraws, so
 * counts, items and positions always refer to the list last passed in.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.pelnotra.s9musicplayer.s9music.mp3player.R;
import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_AlbumMusicMusicStruct;

import java.util.ArrayList;

/**
 * Albums grid. Tapping a cell reports the album's index in the caller's list through
 * AlbumClickListener.
 */
public class AlbumAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<Enity_AlbumMusicMusicStruct> albums;
    /**
     * Package-private so AlbumClickListener can read it at tap time; taps are dropped while it is
     * null.
     */
    PositionClickListener listener;

    public AlbumAdapter(Context context) {
        this.context = context;
        // Starts empty so getCount returns 0 before the first updateAlbums call.
        albums = new ArrayList<>();
    }

    /**
     * Keeps the caller's list itself, so positions index that list.
     */
    public void updateAlbums(ArrayList<Enity_AlbumMusicMusicStruct> albums) {
        this.albums = albums;
        notifyDataSetChanged();
    }

    public void setListener(PositionClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return albums.size();
    }

    @Override
    public Object getItem(int position) {
        return albums.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AlbumViewHolder holder;
        // A recycled cell already carries the holder set as its tag below, so no inflation or
        // lookups are repeated.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_album_item, parent, false);
            holder = new AlbumViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (AlbumViewHolder) convertView.getTag();
        }
        Enity_AlbumMusicMusicStruct album = albums.get(position);
        holder.nameView.setText(album.getNameAlbum());
        holder.artistView.setText(album.getAlbArtist());
        // Glide shows the placeholder until loading starts, then a copy at 30% of full size, then
        // the full cover.
        Glide.with(context).load(album.getUriAlbum()).placeholder(R.drawable.ico_item_song).thumbnail(0.3f).into(holder.avatar);
        // A new listener is made on every bind and keeps the position passed to that bind.
        holder.albumLayout.setOnClickListener(new AlbumClickListener(this, position));
        return convertView;
    }
}
