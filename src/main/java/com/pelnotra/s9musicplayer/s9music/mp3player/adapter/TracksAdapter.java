/*
 * Feeds a RecyclerView with a header at position 0 and one row per song after it, so the row at
 * position p shows songs.get(p - 1). setSongs sorts songs by name for the rows and fills
 * recentSongs in date order for the header's three tiles. A bound row highlights the selected song
 * and animates its VU meter only while the player service is playing. One native ad view is
 * created lazily and moved into the first song row, and as a SectionIndexer the adapter maps
 * first-letter character codes to positions and back.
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
import com.pelnotra.s9musicplayer.s9music.mp3player.constants.NativeAds2;
import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_SongsMusicStruct;
import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_SortModel;
import com.pelnotra.s9musicplayer.s9music.mp3player.ui_service.Service_MusicPlayer;
import com.pelnotra.s9musicplayer.s9music.mp3player.util.ScreenUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TracksAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SectionIndexer {
    Context context;
    /**
     * The caller's list is kept by reference, so setSongs sorts that list in place.
     */
    ArrayList<Enity_SongsMusicStruct> songs;
    /**
     * Holds the same song objects as songs but in its own date order; the tile listeners read its
     * first three entries at the moment of a click.
     */
    ArrayList<Enity_SongsMusicStruct> recentSongs;
    private List<Enity_SortModel> sortModels = null;
    OnSongSelectListener listener;
    /**
     * Created on the first bind of position 1, then reused and moved between holders.
     */
    NativeAds2 nativeAds;
    private int adPosition = 0;

    public TracksAdapter(Context context) {
        super();
        this.context = context;
        songs = new ArrayList<>();
        recentSongs = new ArrayList<>();
    }


    /**
     * With one or more songs the count is at least 2, so position 0 + 1 = 1, the first song row
     * holding the ad, is rebound; with no songs only the header at 0 is rebound.
     */
    public void refreshAd() {
        notifyItemChanged(this.getItemCount() >= 2 ? adPosition + 1 : 0);
    }

    public void setListener(OnSongSelectListener listener) {
        this.listener = listener;
    }

    /**
     * No change notification is sent here, so the caller must refresh the RecyclerView for the new
     * list to appear.
     */
    public void setSongs(ArrayList<Enity_SongsMusicStruct> songs) {
        this.songs = songs;
        Collections.sort(this.songs, new SongNameComparator(this));
        // Clearing and refilling gives recentSongs its own order without disturbing the name order
        // of songs.
        recentSongs.clear();
        recentSongs.addAll(songs);
        sortRecentByDate();
    }

    @Override
    public int getItemCount() {
        return songs.size() + 1;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position - 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) return 0;
        return 1;
    }


    /**
     * 根据RecyclerView的当前位置获取分类的首字母的Char ascii的值
     */
    @Override
    public int getSectionForPosition(int position) {
        // Needs a position of 1 or more and a non-empty name; for example, position 3 whose song
        // is "abc" gives 'A', which is 65.
        return songs.get(position - 1).getNameSong().toUpperCase().charAt(0);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof SongViewHolder) {
            // Both branches set text color, selection and meter visibility, because a recycled
            // holder would otherwise keep another song's state.
            if (songs.get(position - 1).isSelected()) {
                ((SongViewHolder) holder).nameText.setTextColor(context.getResources().getColor(R.color.blue_68c3ff));
                ((SongViewHolder) holder).artistText.setTextColor(context.getResources().getColor(R.color.blue_68c3ff));
                ((SongViewHolder) holder).vuMeter.setColor(context.getResources().getColor(R.color.blue_68c3ff));
                ((SongViewHolder) holder).vuMeter.setVisibility(View.VISIBLE);
                ((SongViewHolder) holder).nameText.setSelected(true);
                // The meter runs only when the service exists and reports that it is playing; a
                // paused selected row keeps its color but hides the meter.
                if (Service_MusicPlayer.getInstance() != null && Service_MusicPlayer.getInstance().isPlaying()) {
                    ((SongViewHolder) holder).vuMeter.resume(true);
                } else {
                    ((SongViewHolder) holder).vuMeter.setVisibility(View.INVISIBLE);
                    ((SongViewHolder) holder).vuMeter.stop(true);
                }
            } else {
                ((SongViewHolder) holder).nameText.setTextColor(context.getResources().getColor(R.color.white));
                ((SongViewHolder) holder).artistText.setTextColor(context.getResources().getColor(R.color.white));
                ((SongViewHolder) holder).nameText.setSelected(false);
                ((SongViewHolder) holder).vuMeter.setVisibility(View.INVISIBLE);
            }
            ((SongViewHolder) holder).nameText.setText(songs.get(position - 1).getNameSong());
            ((SongViewHolder) holder).artistText.setText(songs.get(position - 1).getNameArtist());
            ((SongViewHolder) holder).checkBox.setVisibility(View.GONE);

            // Restores this song's stored flag. setChecked may fire the holder's
            // SongCheckedChangeListener, which writes the value back to the song.
            if (songs.get(position - 1).isCheckrd()) {
                ((SongViewHolder) holder).checkBox.setChecked(true);
            } else {
                ((SongViewHolder) holder).checkBox.setChecked(false);
            }

            // The placeholder shows until the art loads, and a thumbnail at 30% of full size is
            // requested first; the next line's listener captures this bind's position.
            Glide.with(context).load(songs.get(position - 1).getUriAvataAlbum()).placeholder(R.drawable.ico_item_song).thumbnail(0.3f).into(((SongViewHolder) holder).albumArt);
            ((SongViewHolder) holder).itemLayout.setOnClickListener(new SongClickListener(this, position));


            // The header counts as one item, so this condition holds whenever at least one song
            // exists.
            if (getItemCount() >= 2) { // ad need to add for 2 or more items
                // On the first bind the ad is created and the code falls through to GONE. A later
                // rebind, for example through refreshAd, moves the existing ad in and shows it.
                if (position == 1) { // first item ad to be placed
                    if (nativeAds != null) {
                        ((SongViewHolder) holder).adContainer.setVisibility(View.VISIBLE);
                        // A view can have only one parent, so the ad is detached from its previous
                        // container, possibly another recycled holder, before addView.
                        if (nativeAds.getParent() != null) {
                            ((ViewGroup) nativeAds.getParent()).removeView(nativeAds);
                        }
                        if (nativeAds.getParent() == null) {
                            ((SongViewHolder) holder).adContainer.removeAllViews();
                            ((SongViewHolder) holder).adContainer.addView(nativeAds);
                        }
                        // Skips the GONE below, which would otherwise hide the container that was
                        // just shown.
                        return;
                    } else {
                        nativeAds = NativeAds2.create(context, ((SongViewHolder) holder).adContainer);
                        nativeAds.attachToParent();
                    }
                }
                ((SongViewHolder) holder).adContainer.setVisibility(View.GONE);
            }
        } else {
            // Three square tiles share the screen width minus the _26sdp dimension. For example,
            // 1080 px with 78 px for that dimension gives (1080 - 78) / 3 = 334 px.
            int widthItem = (int) ((ScreenUtils.getScreenWidth(context) - context.getResources().getDimension(R.dimen._26sdp)) / 3);
            // One LayoutParams object is edited and set on all three tiles, which requires the
            // tiles to sit in a LinearLayout.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ((TrackHeaderViewHolder) holder).recentView1.getLayoutParams();
            params.width = widthItem;
            params.height = widthItem;
            ((TrackHeaderViewHolder) holder).recentView1.setLayoutParams(params);
            ((TrackHeaderViewHolder) holder).recentView2.setLayoutParams(params);
            ((TrackHeaderViewHolder) holder).recentView3.setLayoutParams(params);
            bindHeader(((TrackHeaderViewHolder) holder));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);

        // Type 0 gets the header layout and any other type gets a song row. Inflating with attach
        // false leaves adding the view to the RecyclerView.
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.layout_rcview_frm_style_one_header, parent, false);
            return new TrackHeaderViewHolder(this, view);
        }
        View view = inflater.inflate(R.layout.layout_tracks_item, parent, false);
        return new SongViewHolder(this, view);
    }

    /**
     * Tile listeners read recentSongs at click time, so the header must be rebound after setSongs
     * for a tile's label and the song it plays to match.
     */
    private void bindHeader(TrackHeaderViewHolder holder) {
        holder.recentTitle.setText(context.getResources().getString(R.string.recently_added_tracks));
        holder.headerTitle.setText(context.getResources().getString(R.string.tab_tracks));

        // This fills up to three tiles from recentSongs. Tiles with no song become INVISIBLE
        // rather than GONE, so the row keeps its layout, and a filled tile is made VISIBLE again.
        if (recentSongs != null && recentSongs.size() > 0) {
            holder.recentView1.setVisibility(View.VISIBLE);
            holder.recentView1.setBigTextView(recentSongs.get(0).getNameSong());
            holder.recentView1.setSmallTextView(recentSongs.get(0).getNameArtist());
            Glide.with(context).load(recentSongs.get(0).getUriAvataAlbum()).placeholder(R.drawable.ico_item_song).thumbnail(0.3f).into(holder.recentView1.getIconImg());
            holder.recentView1.setOnClickListener(new FirstSongClickListener(this));
            holder.recentView1.getIconPlay().setOnClickListener(new FirstSongPlayListener(this));

            // The nesting reads get(1) only when there are at least two songs and get(2) only when
            // there are three; with two songs, tiles one and two fill and tile three is hidden.
            if (recentSongs.size() > 1) {
                holder.recentView2.setVisibility(View.VISIBLE);
                holder.recentView2.setBigTextView(recentSongs.get(1).getNameSong());
                holder.recentView2.setSmallTextView(recentSongs.get(1).getNameArtist());
                Glide.with(context).load(recentSongs.get(1).getUriAvataAlbum()).placeholder(R.drawable.ico_item_song).thumbnail(0.3f).into(holder.recentView2.getIconImg());
                holder.recentView2.setOnClickListener(new SecondSongClickListener(this));
                holder.recentView2.getIconPlay().setOnClickListener(new SecondSongPlayListener(this));

                if (recentSongs.size() > 2) {
                    holder.recentView3.setVisibility(View.VISIBLE);
                    holder.recentView3.setBigTextView(recentSongs.get(2).getNameSong());
                    holder.recentView3.setSmallTextView(recentSongs.get(2).getNameArtist());
                    Glide.with(context).load(recentSongs.get(2).getUriAvataAlbum()).placeholder(R.drawable.ico_item_song).thumbnail(0.3f).into(holder.recentView3.getIconImg());
                    holder.recentView3.setOnClickListener(new ThirdSongClickListener(this));
                    holder.recentView3.getIconPlay().setOnClickListener(new ThirdSongPlayListener(this));
                } else {
                    holder.recentView3.setVisibility(View.INVISIBLE);
                }
            } else {
                holder.recentView2.setVisibility(View.INVISIBLE);
                holder.recentView3.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.recentView1.setVisibility(View.INVISIBLE);
            holder.recentView2.setVisibility(View.INVISIBLE);
            holder.recentView3.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Returns the first name-sorted song whose uppercased first character equals sectionIndex,
     * plus one for the header. For example, 66 with "Apple" and "bell" returns 2; a letter that
     * starts no name gives -1.
     */
    @Override
    public int getPositionForSection(int sectionIndex) {
        for (int i = 0; i < songs.size(); i++) {
            String name = songs.get(i).getNameSong().toUpperCase();
            int firstChar = name.charAt(0);
            if (firstChar == sectionIndex) {
                return i + 1;
            }
        }
        return -1;
    }

    /**
     * No labels are offered; character codes serve directly as section indices in the two methods
     * above.
     */
    @Override
    public Object[] getSections() {
        return new Object[0];
    }

    /**
     * Reorders only recentSongs, so the name order of songs is untouched.
     */
    private void sortRecentByDate() {
        // Sorts newest first. See SongDateComparator.
        Collections.sort(recentSongs, new SongDateComparator(this));
    }
}
