/*
 * Lists songs in a RecyclerView in one of two modes. In listener mode a tap reports the position
 * through OnSongClickListener. In selection mode each row shows a check box and a tap toggles the
 * song's checked flag. allSongs is the full set and displayedSongs is what the rows show;
 * SongFilter replaces displayedSongs with matches from allSongs, and SongCheckListener adds songs
 * to or removes them from checkedSongs. A locked adapter shares the caller's list, ignores
 * updateSongs, and is the only kind that highlights the song currently playing in
 * Service_MusicPlayer.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.SectionIndexer;

import com.bumptech.glide.Glide;
import com.pelnotra.s9musicplayer.s9music.mp3player.R;
import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_SongsMusicStruct;
import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_SortModel;
import com.pelnotra.s9musicplayer.s9music.mp3player.ui_service.Service_MusicPlayer;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;

public class SongsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable, SectionIndexer {
    OnSongClickListener listener;
    private List<Enity_SortModel> sortModels = null;

    /**
     * Returns the live list, so a caller that changes it changes what the rows show without any
     * notification.
     */
    public ArrayList<Enity_SongsMusicStruct> getDisplayedSongs() {
        return displayedSongs;
    }

    ArrayList<Enity_SongsMusicStruct> allSongs;
    ArrayList<Enity_SongsMusicStruct> displayedSongs;
    Context context;
    boolean listenerMode = false;
    /**
     * Filled by SongCheckListener. A song stays here when filtering hides its row, since only that
     * listener removes entries.
     */
    ArrayList<Enity_SongsMusicStruct> checkedSongs;

    public void setListener(OnSongClickListener listener) {
        this.listener = listener;
    }

    /**
     * Ignored for a locked list. Otherwise both lists are cleared and refilled in place, and a
     * null argument simply empties them. No notification is sent, so the caller must notify the
     * RecyclerView.
     */
    public void updateSongs(ArrayList<Enity_SongsMusicStruct> newSongs) {
        if (!lockedList) {
            allSongs.clear();
            displayedSongs.clear();
            if (newSongs != null) {
                allSongs.addAll(newSongs);
                displayedSongs.addAll(newSongs);
            }
        }
    }

    private boolean lockedList = false;

    /**
     * When locked, allSongs and displayedSongs are both the caller's list itself. When unlocked,
     * each is a fresh copy, so later changes to arrSongs do not reach the adapter.
     */
    public SongsAdapter(Context context, boolean listenerMode, boolean lockedList, ArrayList<Enity_SongsMusicStruct> arrSongs) {
        super();
        this.context = context;
        this.listenerMode = listenerMode;
        this.lockedList = lockedList;
        this.context = context;
        checkedSongs = new ArrayList<>();
        if (lockedList) {
            this.allSongs = arrSongs;
            this.displayedSongs = arrSongs;
        } else {
            allSongs = new ArrayList<>();
            allSongs.addAll(arrSongs);
            displayedSongs = new ArrayList<>();
            displayedSongs.addAll(arrSongs);
        }
        // displayedSongs can only be null here when a locked adapter was given a null list;
        // allSongs then stays null.
        if (displayedSongs == null)
            displayedSongs = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View itemView = layoutInflater.inflate(R.layout.layout_tracks_item, parent, false);
        return new SelectableSongViewHolder(this, itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof SelectableSongViewHolder) {
            // The match compares song ids, so the playing song is found even when the list holds a
            // different object for it.
            if (lockedList && Service_MusicPlayer.getInstance() != null && Service_MusicPlayer.getInstance().getCurrentSong() != null && Service_MusicPlayer.getInstance().getCurrentSong().getIdSong().equals(displayedSongs.get(position).getIdSong())) {
                ((SelectableSongViewHolder) holder).titleText.setTextColor(context.getResources().getColor(R.color.blue_68c3ff));
                ((SelectableSongViewHolder) holder).artistText.setTextColor(context.getResources().getColor(R.color.blue_68c3ff));
                ((SelectableSongViewHolder) holder).vuMeter.setColor(context.getResources().getColor(R.color.blue_68c3ff));
                ((SelectableSongViewHolder) holder).vuMeter.setVisibility(View.VISIBLE);
                ((SelectableSongViewHolder) holder).titleText.setSelected(true);

                // The meter animates while playback runs. When playback is paused the meter is
                // hidden and paused, so the highlighted row shows no meter.
                if (Service_MusicPlayer.getInstance() != null && Service_MusicPlayer.getInstance().isPlaying())
                    ((SelectableSongViewHolder) holder).vuMeter.resume(true);
                else {
                    ((SelectableSongViewHolder) holder).vuMeter.setVisibility(View.INVISIBLE);
                    ((SelectableSongViewHolder) holder).vuMeter.pause(true);
                }
            } else {
                ((SelectableSongViewHolder) holder).titleText.setTextColor(context.getResources().getColor(R.color.white));
                ((SelectableSongViewHolder) holder).artistText.setTextColor(context.getResources().getColor(R.color.white));
                ((SelectableSongViewHolder) holder).titleText.setSelected(false);
                ((SelectableSongViewHolder) holder).vuMeter.setVisibility(View.INVISIBLE);
            }
            ((SelectableSongViewHolder) holder).titleText.setText(displayedSongs.get(position).getNameSong());
            ((SelectableSongViewHolder) holder).artistText.setText(displayedSongs.get(position).getNameArtist());
            // The check box appears only in selection mode.
            if (!listenerMode) {
                ((SelectableSongViewHolder) holder).checkBox.setVisibility(View.VISIBLE);
            } else {
                ((SelectableSongViewHolder) holder).checkBox.setVisibility(View.GONE);
            }
            // Both branches are needed because a recycled holder keeps the check state of the song
            // it showed before.
            if (displayedSongs.get(position).isCheckrd())
                ((SelectableSongViewHolder) holder).checkBox.setChecked(true);
            else
                ((SelectableSongViewHolder) holder).checkBox.setChecked(false);
            // The click listener created next captures this bind-time position and keeps using it
            // until the row is bound again.
            Glide.with(context).load(displayedSongs.get(position).getUriAvataAlbum()).placeholder(R.drawable.ico_item_song).thumbnail(0.3f).into(((SelectableSongViewHolder) holder).albumArt);
            ((SelectableSongViewHolder) holder).itemView.setOnClickListener(new SongItemClickListener(this, position, holder) );
        }
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemCount() {
        // Counts displayedSongs, so after filtering only the matching songs become rows.
        return (null != displayedSongs ? displayedSongs.size() : 0);
    }

    @Override
    public Filter getFilter() {
        // Each call returns a new SongFilter, which holds only the adapter reference.
        return new SongFilter(this);
    }

    @Override
    public Object[] getSections() {
        return new Object[0];
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        for (int i = 0; i < displayedSongs.size(); i++) {
            // For example, sectionIndex 77 matches "moonlight" through 'M'. The index returned is
            // also the adapter position, since this adapter has no header row.
            if ((displayedSongs.get(i).getNameSong().toUpperCase().charAt(0) == sectionIndex)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the character code of the upper-cased first letter of the song title.
        return displayedSongs.get(position).getNameSong().toUpperCase().charAt(0);
    }

    /**
     * Returns false if either argument is null. Both strings are lower-cased, NFD-decomposed and
     * stripped of combining marks before the contains test. Example: "Café Mocha" becomes "cafe
     * mocha" because é splits into e plus an acute mark that is then removed, so the search text
     * "cafe" returns true.
     */
    public boolean containsIgnoreAccent(String fullText, String subText) {
        if (fullText == null || subText == null)
            return false;
        fullText = fullText.toLowerCase();
        subText = subText.toLowerCase();
        String accentRegex = "\\p{InCombiningDiacriticalMarks}+";
        String strSearch = Normalizer.normalize(subText, Normalizer.Form.NFD);
        strSearch = strSearch.replaceAll(accentRegex, "");
        String strFull = Normalizer.normalize(fullText, Normalizer.Form.NFD);
        strFull = strFull.replaceAll(accentRegex, "");
        return (strFull.contains(strSearch));
    }

    /**
     * Returns the live list that SongCheckListener keeps up to date.
     */
    public ArrayList<Enity_SongsMusicStruct> getCheckedSongs() {
        return checkedSongs;
    }
}
