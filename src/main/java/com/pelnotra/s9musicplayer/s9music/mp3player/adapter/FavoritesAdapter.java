/*
 * Reuses AlbumSongsAdapter unchanged for the favourites list. It adds only setOnItemClickListener,
 * which passes its listener to the inherited setItemClickListener.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.adapter;

import android.content.Context;

import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_SongsMusicStruct;

import java.util.ArrayList;

/**
 * Favourite songs: the detail song rows, with the playing song drawn in blue.
 */
public class FavoritesAdapter extends AlbumSongsAdapter {

    public FavoritesAdapter(Context context, ArrayList<Enity_SongsMusicStruct> songs) {
        super(context, songs);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        setItemClickListener(listener);
    }
}
