/*
 * Drives a RecyclerView of playlists. The first four entries of playlists (indices 0-3) are
 * grouped into one header row at adapter position 0, and each later entry gets its own row, so row
 * p shows playlists index p + 3. Callers must call setPlaylists before the view counts or binds
 * items; setListener supplies the PlaylistListener that the click and callback classes read
 * through the package-private fields. The header is configured once, on its first bind, through
 * updateHeaderVisibility and bindHeaderItem, and clearHeaderHolder lets the next bind redo it.
 * Tiles 1 and 2 are filled later by song-query callbacks that write back into playlists and
 * trackCount.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;

import com.bumptech.glide.Glide;
import com.pelnotra.s9musicplayer.s9music.mp3player.R;
import com.pelnotra.s9musicplayer.s9music.mp3player.data.CursorSongReader;
import com.pelnotra.s9musicplayer.s9music.mp3player.data.PlayStatsOrder;
import com.pelnotra.s9musicplayer.s9music.mp3player.data.PlaylistSongLoader;
import com.pelnotra.s9musicplayer.s9music.mp3player.data.SmartPlaylistQuery;
import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_Playlist;
import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_SongsMusicStruct;
import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_SortModel;
import com.pelnotra.s9musicplayer.s9music.mp3player.playlist.PlaylistMembers;
import com.pelnotra.s9musicplayer.s9music.mp3player.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class PlaylistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SectionIndexer {
    /**
     * Song count of the header tile bound most recently; each bindHeaderItem case and each song
     * callback overwrites it just before using it for its own label.
     */
    int trackCount;

    /**
     * May be null; every click listener in this package checks it before calling.
     */
    PlaylistListener listener;
    Context context;
    private List<Enity_SortModel> sortModels = null;
    ArrayList<Enity_Playlist> playlists;
    private long selectedId = -1L;

    public void setListener(PlaylistListener listener) {
        this.listener = listener;
    }

    public PlaylistAdapter(Context context) {
        this.context = context;
    }

    /**
     * The list is kept by reference; header binding stores loaded song lists on its first four
     * entries.
     */
    public void setPlaylists(ArrayList<Enity_Playlist> playlists) {
        this.playlists = playlists;
    }


    /**
     * With 6 playlists there are 3 rows: the header, then playlists 4 and 5 at positions 1 and 2.
     */
    @Override
    public int getItemCount() {
        // Playlists 0-3 are shown together in the header row at position 0
        return playlists.size() - 3 ;
    }

    @Override
    public long getItemId(int position) {
        // The base RecyclerView.Adapter implementation returns RecyclerView.NO_ID whatever its
        // argument, so the shift does not change the result.
        return super.getItemId(position - 3);
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header (type 0), and every other position is a playlist row (type 1);
        // onCreateViewHolder inflates a different layout for each type.
        if (position == 0)
            return 0;
        else {
            return 1;
        }
    }

    @Override
    public int getPositionForSection(int section) {
        // Scans list indices from 4, skipping the header entries, and returns the adapter position
        // (list index - 3), or -1 when no name matches.
        for (int i = 3 + 1; i < playlists.size(); i++) {
            String name = playlists.get(i).getName().toUpperCase();
            char firstChar = name.charAt(0);
            // The upper-cased first letter is compared with section, so section 65 matches names
            // starting with 'A'.
            if (firstChar == section) {
                return i - 3;
            }
        }
        return -1;
    }

    /**
     * For row p the name read is playlists index p + 3, the same entry onBindViewHolder shows in
     * that row.
     */
    @Override
    public int getSectionForPosition(int position) {
        // The section number is the character code of the upper-cased first letter of the name.
        return playlists.get(position + 3).getName().toUpperCase().charAt(0);
    }

    @Override
    public Object[] getSections() {
        // An empty array gives a SectionIndexer consumer no section labels, even though the two
        // methods above still map letters to positions.
        return new Object[0];
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        
        if (holder instanceof PlaylistViewHolder) {
            PlaylistViewHolder viewHolder = (PlaylistViewHolder) holder;

            // The count comes from a fresh PlaylistMembers.getMemberCount query on every bind, not
            // from any song list stored on the playlist.
            viewHolder.countView.setText(PlaylistMembers.getMemberCount(context, playlists.get(position+3).getId()) + " " + context.getResources().getString(R.string.tab_tracks));
            viewHolder.nameView.setText("\u2022  " + playlists.get(position+3).getName());
            // Both listeners capture the adapter position at bind time and add 3 themselves when
            // reporting, so rebinding a recycled holder replaces them with the new position.
            viewHolder.itemView.setOnClickListener(new PlaylistItemClickListener(PlaylistAdapter.this, position));
            viewHolder.itemView.setOnLongClickListener(new PlaylistItemLongClickListener(PlaylistAdapter.this, position));
        } else if (holder instanceof PlaylistHeaderViewHolder ) {

            // The header is configured only while headerHolder is null, so later binds of position
            // 0 leave the tiles untouched until clearHeaderHolder resets the field.
            if (headerHolder == null) {
                headerHolder = (PlaylistHeaderViewHolder) holder;

                // Tiles get width (screen - _2sdp) / 2 and height (screen -
                // _6sdp) / 3. With a 1080 px screen, _2sdp = 4 px and _6sdp = 12 px, that is 538
                // by 356 px.
                int tileHeight = (int) ((ScreenUtils.getScreenWidth(context) - context.getResources().getDimension(R.dimen._6sdp)) / 3.0f);
                int tileWidth = (int) ((ScreenUtils.getScreenWidth(context) - context.getResources().getDimension(R.dimen._2sdp)) / 2.0f);

                // One params object, taken from recentlyAddedView and cast to
                // LinearLayout.LayoutParams, is given to all four tiles, so they share one size;
                // the cast requires that tile's parent to be a LinearLayout.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) headerHolder.recentlyAddedView.getLayoutParams();
                params.width = tileWidth;
                params.height = tileHeight;

                headerHolder.recentlyAddedView.setLayoutParams(params);
                headerHolder.recentlyPlayedView.setLayoutParams(params);
                headerHolder.mostPlayedView.setLayoutParams(params);
                headerHolder.favoritesView.setLayoutParams(params);


                headerHolder.createButton.setOnClickListener(new CreateClickListener(PlaylistAdapter.this));
                // Runs after sizing, so tiles that become visible already have their final size.
                updateHeaderVisibility(headerHolder);
            }
        }
    }
    private boolean visible = true;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);

        // Type 0 comes only from position 0, so exactly one header holder is requested per bind of
        // that row.
        if (viewType == 0) {
            View v = inflater.inflate(R.layout.layout_rcview_frm_style_two_header, parent, false);

            return new PlaylistHeaderViewHolder(PlaylistAdapter.this, v);
        } else {
            View v = inflater.inflate(R.layout.layout_playlists_item, parent, false);
            return new PlaylistViewHolder(PlaylistAdapter.this, v);
        }
    }

    private PlaylistHeaderViewHolder headerHolder = null;


    /**
     * Shows tiles in order as playlists grows and returns at the first index that is missing. With
     * n = 2, tiles 0 and 1 are bound and mostPlayed and favorites become GONE; with n = 3,
     * favorites becomes INVISIBLE, keeping its layout space. With n = 0, all four tiles become
     * GONE.
     */
    private void updateHeaderVisibility(PlaylistHeaderViewHolder holder) {
        if (playlists != null && playlists.size() > 0) {
            holder.recentlyAddedView.setVisibility(View.VISIBLE);
            bindHeaderItem(0, holder);
        } else {
            holder.recentlyAddedView.setVisibility(View.GONE);
            holder.recentlyPlayedView.setVisibility(View.GONE);
            holder.mostPlayedView.setVisibility(View.GONE);
            holder.favoritesView.setVisibility(View.GONE);
            return;
        }
        if (playlists != null && playlists.size() > 1) {
            holder.recentlyPlayedView.setVisibility(View.VISIBLE);
            bindHeaderItem(1, holder);
        } else {
            holder.recentlyPlayedView.setVisibility(View.INVISIBLE);
            holder.mostPlayedView.setVisibility(View.GONE);
            holder.favoritesView.setVisibility(View.GONE);
            return;
        }
        if (playlists != null && playlists.size() > 2) {
            holder.mostPlayedView.setVisibility(View.VISIBLE);
            bindHeaderItem(2, holder);
        } else {
            holder.mostPlayedView.setVisibility(View.GONE);
            holder.favoritesView.setVisibility(View.GONE);
            return;
        }
        if (playlists != null && playlists.size() > 3) {
            holder.favoritesView.setVisibility(View.VISIBLE);
            bindHeaderItem(3, holder);
        } else {
            holder.favoritesView.setVisibility(View.INVISIBLE);
            return;
        }
    }

    /**
     * Resetting the field makes the next bind of position 0 redo tile sizing, the create listener
     * and all header binding.
     */
    public void clearHeaderHolder(){
        headerHolder = null;
    }

    /**
     * Binds header tile position (0-3) from playlists.get(position); any other value does nothing.
     * Tiles 0 and 3 get their songs from direct loader calls and are filled here. Tiles 1 and 2
     * pass a smart-playlist query to CursorSongReader, and the callback fills the tile and
     * attaches its listeners.
     */
    public void bindHeaderItem(int position, PlaylistHeaderViewHolder holder) {
        final ArrayList<Enity_SongsMusicStruct> songMusicStructs;
        switch (position) {
            case 0:
                // The full song list from loadAllSongs becomes tile 0's contents.
                songMusicStructs = com.pelnotra.s9musicplayer.s9music.mp3player.data.AllSongsLoader.loadAllSongs(context);

                playlists.get(position).setmMusicStructArrayList(songMusicStructs);

                trackCount = songMusicStructs.size();
                holder.recentlyAddedView.setBigTextView(playlists.get(position).getName());
                holder.recentlyAddedView.setSmallTextView(trackCount + " " + context.getResources()
                        .getString(R.string.tab_tracks));
                holder.recentlyAddedView.getIconImg().setOnClickListener(new RecentlyAddedMoreClickListener(PlaylistAdapter.this, position));
                // An empty list loads the tile drawable instead, so get(0) is reached only when a
                // first song exists.
                if (trackCount > 0) {
                    Glide.with(context).load(playlists.get(position).getmMusicStructArrayList().get(0).getUriAvataAlbum()).placeholder(R.drawable.img__recent_added).thumbnail(0.3f).into(holder.recentlyAddedView.getIconImg());
                } else {
                    Glide.with(context).load(R.drawable.img__recent_added).placeholder(R.drawable.img__recent_added).thumbnail(0.3f).into(holder.recentlyAddedView.getIconImg());
                }
                holder.recentlyAddedView.getIconPlay().setOnClickListener(new RecentlyAddedPlayClickListener(PlaylistAdapter.this, position));

                break;
            case 1:

                // The callback keeps holder and position, so the result is written to tile 1
                // whenever CursorSongReader delivers it.
                CursorSongReader.read(SmartPlaylistQuery.querySmartPlaylist(context, PlayStatsOrder.RecentlyPlayed), new RecentSongsCallback(PlaylistAdapter.this, position, holder));
                break;
            case 2:
                CursorSongReader.read(SmartPlaylistQuery.querySmartPlaylist(context, PlayStatsOrder.MostPlayed), new MostPlayedCallback(PlaylistAdapter.this, position,holder));
                break;
            case 3:
                // Tile 3 loads the songs of playlist 3 by its id, while its count label below
                // comes from a separate member-count query.
                songMusicStructs = PlaylistSongLoader.loadSongs(context, playlists.get(position).getId());

                playlists.get(position).setmMusicStructArrayList(songMusicStructs);

                trackCount = playlists.get(position).getmMusicStructArrayList().size();
                if (trackCount > 0) {
                    Glide.with(context).load(playlists.get(position).getmMusicStructArrayList().get(0).getUriAvataAlbum()).placeholder(R.drawable.img__favorite).thumbnail(0.3f).into(holder.favoritesView.getIconImg());
                } else {
                    Glide.with(context).load(R.drawable.img__favorite).placeholder(R.drawable.img__favorite).thumbnail(0.3f).into(holder.favoritesView.getIconImg());
                }
                holder.favoritesView.setBigTextView(playlists.get(position).getName());
                // This label uses a fresh getMemberCount query, not the size of the list just loaded.
                holder.favoritesView.setSmallTextView(PlaylistMembers.getMemberCount(context, playlists.get(position).getId()) + " " + context.getResources().getString(R.string.tab_tracks));
                holder.favoritesView.getIconImg().setOnClickListener(new FavoritesMoreClickListener(PlaylistAdapter.this, position));
                holder.favoritesView.getIconPlay().setOnClickListener(new FavoritesPlayClickListener(PlaylistAdapter.this, position));

                break;
        }

    }
}
