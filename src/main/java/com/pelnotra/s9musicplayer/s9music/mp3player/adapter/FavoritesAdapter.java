package com.pelnotra.s9musicplayer.s9music.mp3player.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelnotra.s9musicplayer.s9music.mp3player.R;
import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_SongsMusicStruct;
import com.pelnotra.s9musicplayer.s9music.mp3player.ui_service.Service_MusicPlayer;
import com.pelnotra.s9musicplayer.s9music.mp3player.util.AnimationFactory;

import java.util.ArrayList;

/**
 * Favourite songs. The playing song, matched by id, is drawn in blue; rows report their position
 * in the caller's list.
 */
public class FavoritesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ArrayList<Enity_SongsMusicStruct> songs;
    ItemClickListener listener;

    public FavoritesAdapter(Context context, ArrayList<Enity_SongsMusicStruct> songs) {
        this.context = context;
        this.songs = songs;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.layout_song_detail_album_item, parent, false);
        return new FavoriteViewHolder(this, v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FavoriteViewHolder holder = (FavoriteViewHolder) viewHolder;
        Enity_SongsMusicStruct song = songs.get(position);
        holder.titleText.setText(song.getNameSong());
        holder.artistText.setText(song.getNameArtist());
        holder.durationText.setText(" " + AnimationFactory.formatDuration(song.getDurationSong()));
        if (Service_MusicPlayer.getInstance() != null && Service_MusicPlayer.getInstance().getCurrentSong() != null &&
                Service_MusicPlayer.getInstance().getCurrentSong().getIdSong().equals(song.getIdSong())) {
            holder.titleText.setTextColor(context.getResources().getColor(R.color.blue_68c3ff));
            holder.artistText.setTextColor(context.getResources().getColor(R.color.blue_68c3ff));
            holder.durationText.setTextColor(context.getResources().getColor(R.color.blue_68c3ff));
        } else {
            holder.titleText.setTextColor(context.getResources().getColor(R.color.white));
            holder.artistText.setTextColor(context.getResources().getColor(R.color.white_90));
            holder.durationText.setTextColor(context.getResources().getColor(R.color.white_90));
        }
        holder.itemView.setOnClickListener(new FavoriteClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }
}
