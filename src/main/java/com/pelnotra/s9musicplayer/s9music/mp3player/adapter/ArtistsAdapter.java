/*
 * Shows artists in a RecyclerView with one "recently added" header at adapter position 0 and one
 * row per artist after it, so every artist index is the adapter position minus one. Rows read
 * allArtists, the list last passed to updateArtists. The header tiles and their click listeners
 * read displayedArtists, a copy of that list sorted newest first by ArtistDateComparator. The
 * listener classes in this package read the listener and displayedArtists fields directly. It also
 * acts as a SectionIndexer keyed by the character code of each name's upper-cased first letter.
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
import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_ArtistMusicStruct;
import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_SortModel;
import com.pelnotra.s9musicplayer.s9music.mp3player.util.ScreenUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ArtistsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SectionIndexer {
    private List<Enity_SortModel> sortModels = null;
    private Context context;
    /**
     * Holds the caller's list object itself, so later changes the caller makes to that list show
     * up in the rows and in getItemCount.
     */
    private ArrayList<Enity_ArtistMusicStruct> allArtists;
    /**
     * Created once and refilled in place by updateArtists, so the header listeners always read the
     * same object.
     */
    ArrayList<Enity_ArtistMusicStruct> displayedArtists;
    /**
     * Null until setListener is called; every click listener checks for null before calling it.
     */
    ArtistActionListener listener;


    public void setListener(ArtistActionListener listener) {
        this.listener = listener;
    }

    public ArtistsAdapter(Context context) {
        this.context = context;
        allArtists = new ArrayList<>();
        displayedArtists = new ArrayList<>();
    }

    /**
     * Sorts displayedArtists in place. Any exception from the sort is printed and swallowed, so
     * updateArtists still returns normally.
     */
    private void sortArtistsByDate() {
        try {
            Collections.sort(this.displayedArtists, new ArtistDateComparator(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * displayedArtists is cleared and refilled before sorting, so it holds exactly the new
     * artists. No notification is sent here, so the RecyclerView redraws only when the caller
     * notifies it.
     */
    public void updateArtists(ArrayList<Enity_ArtistMusicStruct> updatedArtists) {
        this.allArtists = updatedArtists;
        displayedArtists.clear();
        displayedArtists.addAll(updatedArtists);
        sortArtistsByDate();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View root = null;
        // Type 0 comes from getItemViewType for position 0 only; every other position gets an
        // artist row.
        if (viewType == 0) {
            root = layoutInflater.inflate(R.layout.layout_rcview_frm_style_one_header, parent, false);
            return new RecentHeaderViewHolder(ArtistsAdapter.this, root);
        } else {
            root = layoutInflater.inflate(R.layout.artists_item_layout, parent, false);
            return new ArtistViewHolder(ArtistsAdapter.this, root);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Adapter position p reads allArtists index p - 1, so position 1 shows the first artist.
        if (holder instanceof ArtistViewHolder) {
            ((ArtistViewHolder) holder).nameText.setText( allArtists.get(position - 1).getStrArtist());
            ((ArtistViewHolder) holder).albumCountText.setText(allArtists.get(position - 1).getNumberAlbumOfArtist() + " Album");
            ((ArtistViewHolder) holder).songCountText.setText(allArtists.get(position - 1).getNumberSongOfArtist() + " Song");
            // Glide shows ico_item_song while loading and first displays a thumbnail at 0.3 of the
            // full size.
            Glide.with(context).load( allArtists.get(position - 1).getUriString()).placeholder(R.drawable.ico_item_song).thumbnail(0.3f).into(((ArtistViewHolder) holder).icon);
            ((ArtistViewHolder) holder).itemView.setOnClickListener(new ArtistItemClickListener(this, position));
        } else if (holder instanceof RecentHeaderViewHolder) {
            // Each tile side is a third of the screen width minus the _26sdp padding. For a 1080
            // px screen and 78 px of padding that is (1080 - 78) / 3 = 334 px, truncated by the
            // int cast.
            int screenWidth = ScreenUtils.getScreenWidth(context);
            float padding = context.getResources().getDimension(R.dimen._26sdp);
            int sizeOfItemRc = (int) ((screenWidth - padding) / 3);
            RecentHeaderViewHolder recentHeaderViewHolder = (RecentHeaderViewHolder) holder;
            // One LayoutParams object is given to all three tiles, so they share the same square
            // size. The cast requires the tiles' parent to be a LinearLayout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recentHeaderViewHolder.recentView1.getLayoutParams();
            layoutParams.width = sizeOfItemRc;
            layoutParams.height = sizeOfItemRc;
            recentHeaderViewHolder.recentView1.setLayoutParams(layoutParams);
            recentHeaderViewHolder.recentView2.setLayoutParams(layoutParams);
            recentHeaderViewHolder.recentView3.setLayoutParams(layoutParams);
            bindHeader(recentHeaderViewHolder);
        }
    }

    /**
     * Fills up to three tiles from the newest artists. Unused tiles become INVISIBLE so the row
     * keeps its spacing, and a filled tile is made VISIBLE again.
     */
    private void bindHeader(RecentHeaderViewHolder recentHeaderViewHolder) {
        recentHeaderViewHolder.recentAddedText.setText(context.getResources().getString(R.string.recently_added_artists));
        recentHeaderViewHolder.headerNameText.setText(context.getResources().getString(R.string.artists));
        if (displayedArtists != null) {
            if (displayedArtists.size() > 0) {
                recentHeaderViewHolder.recentView1.setVisibility(View.VISIBLE);
                recentHeaderViewHolder.recentView1.setBigTextView(displayedArtists.get(0).getStrArtist());
                recentHeaderViewHolder.recentView1.getSmallTextView().setVisibility(View.GONE);
                Glide.with(context).load(displayedArtists.get(0).getUriString()).placeholder(R.drawable.ico_item_song).thumbnail(0.3f).into(recentHeaderViewHolder.recentView1.getIconImg());
                // The tile body calls onArtistSelected and its play icon calls
                // onArtistLongPressed. Both read displayedArtists when the click happens, not at
                // bind time.
                recentHeaderViewHolder.recentView1.setOnClickListener(new FirstArtistClickListener(this));
                recentHeaderViewHolder.recentView1.getIconPlay().setOnClickListener(new FirstArtistPlayClickListener(this));
                // Because the checks are nested, a tile is filled only when every earlier tile is.
                // With two artists, tiles 1 and 2 are filled and tile 3 is made INVISIBLE.
                if (displayedArtists.size() > 1) {
                    recentHeaderViewHolder.recentView2.setVisibility(View.VISIBLE);
                    recentHeaderViewHolder.recentView2.setBigTextView(displayedArtists.get(1).getStrArtist());
                    recentHeaderViewHolder.recentView2.getSmallTextView().setVisibility(View.GONE);
                    Glide.with(context).load(displayedArtists.get(1).getUriString()).placeholder(R.drawable.ico_item_song).thumbnail(0.3f).into(recentHeaderViewHolder.recentView2.getIconImg());
                    recentHeaderViewHolder.recentView2.setOnClickListener(new SecondArtistClickListener(this));
                    recentHeaderViewHolder.recentView2.getIconPlay().setOnClickListener(new SecondArtistPlayClickListener(this));
                    if (displayedArtists.size() > 2) {
                        recentHeaderViewHolder.recentView3.setVisibility(View.VISIBLE);
                        recentHeaderViewHolder.recentView3.setBigTextView(displayedArtists.get(2).getStrArtist());
                        recentHeaderViewHolder.recentView3.getSmallTextView().setVisibility(View.GONE);
                        Glide.with(context).load(displayedArtists.get(2).getUriString()).placeholder(R.drawable.ico_item_song).thumbnail(0.3f).into(recentHeaderViewHolder.recentView3.getIconImg());
                        recentHeaderViewHolder.recentView3.setOnClickListener(new ThirdArtistClickListener(this));
                        recentHeaderViewHolder.recentView3.getIconPlay().setOnClickListener(new ThirdArtistPlayClickListener(this));
                    } else {
                        recentHeaderViewHolder.recentView3.setVisibility(View.INVISIBLE);
                    }
                } else {
                    recentHeaderViewHolder.recentView2.setVisibility(View.INVISIBLE);
                    recentHeaderViewHolder.recentView3.setVisibility(View.INVISIBLE);
                }
            } else {
                recentHeaderViewHolder.recentView1.setVisibility(View.INVISIBLE);
                recentHeaderViewHolder.recentView2.setVisibility(View.INVISIBLE);
                recentHeaderViewHolder.recentView3.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public long getItemId(int position) {
        // Shifts by one to use the artist index. The base RecyclerView.Adapter implementation
        // returns RecyclerView.NO_ID for any position.
        return super.getItemId(position - 1);
    }

    // Position 0 is the "recently added" header, the artists follow it
    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        // The + 1 is the header row, so an empty list still gives a count of 1 and the header
        // always shows.
        return allArtists.size() + 1;
    }

    @Override
    public Object[] getSections() {
        // An empty array is returned; sections are identified instead by character code in the two
        // methods below.
        return new Object[0];
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Null or empty names are skipped. The result is the adapter position of the first artist
        // whose upper-cased first letter has the char code sectionIndex, or -1.
        for (int i = 0; i < allArtists.size(); i++) {
            String name = allArtists.get(i).getStrArtist();
            if (name != null && !name.equals("")) {
                // For example, sectionIndex 66 matches "beatles" because "BEATLES".charAt(0) is
                // 'B' (66); if that artist is at list index 4, the method returns 5.
                if ((name.toUpperCase().charAt(0) == sectionIndex)) {
                    return i + 1;
                }
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int i) {
        // Takes an adapter position, so position 1 reads artist 0. The result is the same kind of
        // char code that getPositionForSection accepts.
        return allArtists.get(i - 1).getStrArtist().toUpperCase().charAt(0);
    }

}
