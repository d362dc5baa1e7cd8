/*
 * Binds a list of song records to rows of a RecyclerView, and every row uses the same holder type.
 * The layout manager calls onCreateViewHolder and onBindViewHolder, which pass the work to
 * createSongViewHolder and bindSongViewHolder. Binding fills in the title, artist and formatted
 * duration, and tints the row blue when its song id equals the id of the song that the running
 * Service_MusicPlayer reports as current. Each bound row gets a click listener built from this
 * adapter and the row's position. The song list is held by reference, so getItemCount follows the
 * caller's list.
 */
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
import java.util.HashMap;

public class AlbumSongsAdapter extends RecyclerView.Adapter {
    private ArrayList<Enity_SongsMusicStruct> songs;
    private Context context;
    /**
     * Filled once in the constructor, mapping each song id to its index; if two songs share an id,
     * the later index wins because put overwrites.
     */
    private HashMap<Long, Integer> positionById = new HashMap<Long, Integer>();
    /**
     * Stays null until setItemClickListener is called; package-visible, so other classes in the
     * package can read it.
     */
    SongItemListener listener;

    public AlbumSongsAdapter(Context context, ArrayList<Enity_SongsMusicStruct> songs) {
        this.context = context;
        this.songs = songs;
        for (int i = 0; i < songs.size(); i++) {
            positionById.put(songs.get(i).getIdSong(), i);
        }
    }

    // Create new views (invoked by the layout manager)
    public AlbumSongViewHolder createSongViewHolder(ViewGroup parent, int viewType) {
        // Create a new view.
        View v = LayoutInflater.from(context)
                .inflate(R.layout.layout_song_detail_album_item, parent, false);
        return new AlbumSongViewHolder(this, v);
    }

    // Replace the contents of a view (invoked by the layout manager)
    public void bindSongViewHolder(AlbumSongViewHolder holder, int position) {
        holder.titleText.setText(songs.get(position).getNameSong());
        holder.artistText.setText(songs.get(position).getNameArtist());
        holder.durationText.setText(" " + AnimationFactory.formatDuration(songs.get(position).getDurationSong()));
        // Holds a colour resource id rather than a resolved colour, and is shared by the duration
        // and number texts below.
        int color;
        // The check is guarded against a missing service and a missing current song, so with no
        // playback every row takes the white branch.
        if (Service_MusicPlayer.getInstance() != null && Service_MusicPlayer.getInstance().getCurrentSong() != null &&
                Service_MusicPlayer.getInstance().getCurrentSong().getIdSong().equals(songs.get(position).getIdSong())) {
            holder.titleText.setTextColor(context.getResources().getColor(R.color.blue_68c3ff));
            holder.artistText.setTextColor(context.getResources().getColor(R.color.blue_68c3ff));
            color = R.color.blue_68c3ff;
        } else {
            holder.titleText.setTextColor(context.getResources().getColor(R.color.white));
            holder.artistText.setTextColor(context.getResources().getColor(R.color.white_90));
            color = R.color.white_90;
        }
        holder.durationText.setTextColor(context.getResources().getColor(color));
        holder.numberText.setTextColor(context.getResources().getColor(color));
        // A new listener is made on every bind, so a recycled view always carries the position it
        // was last bound to.
        holder.itemView.setOnClickListener(new AlbumSongClickListener(this, position));
    }

    public void setItemClickListener(SongItemListener listener) {
        this.listener = listener;
    }

    // Return the size of dataset
    @Override
    public int getItemCount() {
        return songs.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Every row is a AlbumSongViewHolder, so the cast holds for holders this adapter created;
        // viewType is not used.
        bindSongViewHolder((AlbumSongViewHolder) viewHolder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createSongViewHolder(viewGroup, viewType);
    }}
