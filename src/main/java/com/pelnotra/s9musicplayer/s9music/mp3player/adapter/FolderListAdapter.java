/*
 * Feeds a RecyclerView with a header at position 0 and one row per folder after it, so a folder's
 * index is always its adapter position minus one. setFolders replaces the row list and refills a
 * separate copy ordered by FolderDateComparator; the header's three recent tiles read that copy at
 * indexes 0 to 2. Binding a row or the header starts song loads through MediaHelper, and their
 * callbacks fill in art and click handlers. The header tiles are filled one after another by a
 * chain of callbacks. SectionIndexer support is keyed on the upper-cased first letter of each
 * folder name.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;

import com.pelnotra.s9musicplayer.s9music.mp3player.R;
import com.pelnotra.s9musicplayer.s9music.mp3player.data.MediaHelper;
import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_FolderMusicStruct;
import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_SortModel;
import com.pelnotra.s9musicplayer.s9music.mp3player.util.ScreenUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FolderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SectionIndexer {
     /**
      * Row and header listeners read this field when clicked, so a listener set after binding
      * still applies. While it is null, taps do nothing.
      */
     FolderActionListener actionListener;
     /**
      * Row data in display order. setFolders replaces it by reference.
      */
     private ArrayList<Enity_FolderMusicStruct> folders;
     /**
      * Package-visible because the header callbacks and click listeners index into it directly at
      * 0, 1 and 2.
      */
     ArrayList<Enity_FolderMusicStruct> recentFolders;
     /**
      * Used for inflation, resources, MediaHelper loads and the Glide requests made by the
      * callbacks.
      */
     Context context;

    private List<Enity_SortModel> sortModels = null;

    public FolderListAdapter(Context context) {
        this.context = context;
        folders = new ArrayList<>();
        recentFolders = new ArrayList<>();
    }

    // newest folders first
    private void sortRecentFolders() {
        Collections.sort(recentFolders, new FolderDateComparator(this));
    }

    /**
     * Fills the first recent slot only; its art callback binds it and starts slot 2, which starts
     * slot 3. A filled slot is made VISIBLE again; with no folders, all three are hidden.
     */
    private void bindHeader(FolderHeaderViewHolder holder) {
        holder.recentAddedTitle.setText(context.getResources().getString(R.string.recently_added_folder));
        holder.headerTitle.setText(context.getResources().getString(R.string.folders));
        if (recentFolders != null) {
            if (recentFolders.size() > 0) {
                holder.recentView1.setVisibility(View.VISIBLE);
                holder.recentView1.setBigTextView(recentFolders.get(0).getNameFolder());
                holder.recentView1.getSmallTextView().setVisibility(View.GONE);
                MediaHelper.loadFolderSongs(context, recentFolders.get(0).getNameFolder(), new HeaderArtCallback(this, holder));
            } else {
                holder.recentView1.setVisibility(View.INVISIBLE);
                holder.recentView2.setVisibility(View.INVISIBLE);
                holder.recentView3.setVisibility(View.INVISIBLE);
            }
        }
    }

    public void setActionListener(FolderActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setFolders(ArrayList<Enity_FolderMusicStruct> folders) {
        // Nothing here notifies the RecyclerView, so new rows appear only after the caller
        // triggers a refresh.
        this.folders = folders;
        recentFolders.clear();
        // Keeping a separate copy means sorting it leaves the row order in folders unchanged.
        // Passing null makes addAll throw.
        recentFolders.addAll(folders);
        sortRecentFolders();
    }

    @Override
    public int getItemCount() {
        // With no folders the count is 1, so the header still shows, with its tiles hidden by
        // bindHeader.
        return folders.size() + 1; // more 1 item: header.
    }

    @Override
    public long getItemId(int position) {
        // Shifts past the header before delegating. The base adapter has no stable ids, so this
        // yields RecyclerView.NO_ID either way.
        return super.getItemId((position - 1));
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the header and 1 is a folder row; onCreateViewHolder branches on these values.
        return position == 0 ? 0 : 1;
    }

    @Override
    public int getPositionForSection(int section) {
        // The section is compared as a char code against the upper-cased first letter, so 'M' (77)
        // matches "music". The result is the adapter position of that folder, past the header; -1
        // means no match.
        for (int i = 0; i < folders.size(); i++) {
            // charAt(0) requires every folder name to be non-empty.
            if (folders.get(i).getNameFolder().toUpperCase().charAt(0) == section) {
                return i + 1;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Expects a row position of 1 or more; position 1 maps to folders[0]. Returns the letter's
        // char code, matching what getPositionForSection compares against.
        return folders.get(position - 1).getNameFolder().toUpperCase().charAt(0);
    }

    @Override
    public Object[] getSections() {
        // No section labels are supplied. Sections are char codes, used directly by the two
        // methods above.
        return new Object[0];
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FolderViewHolder) {
            FolderViewHolder itemholder = (FolderViewHolder) holder;
            // position - 1 skips the header row.
            itemholder.nameView.setText(folders.get(position - 1).getNameFolder());
            itemholder.pathView.setText(folders.get(position - 1).getPath());

            // A new listener is attached on every bind, so its captured position matches the row's
            // current position.
            itemholder.itemView.setOnClickListener(new FolderItemClickListener(this, position));
            //load image from folder
            MediaHelper.loadFolderSongs(context, folders.get(position - 1).getNameFolder(), new FolderArtCallback(this, itemholder));
        } else if (holder instanceof FolderHeaderViewHolder) {
            FolderHeaderViewHolder headerholder = (FolderHeaderViewHolder) holder;
            // Three square tiles share the width left after the _26sdp margin. For example, a 1080
            // px screen and a 78 px dimension give (1080 - 78) / 3 = 334 px each.
            float tileSize = (ScreenUtils.getScreenWidth(context) - context.getResources().getDimension(R.dimen._26sdp)) / 3;
            // One LayoutParams object is set on all three tiles, so they share the same size. The
            // cast requires the tiles to sit in a LinearLayout.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) headerholder.recentView1.getLayoutParams();
            params.width = (int) tileSize;
            params.height = (int) tileSize;
            headerholder.recentView1.setLayoutParams(params);
            headerholder.recentView2.setLayoutParams(params);
            headerholder.recentView3.setLayoutParams(params);
            bindHeader(headerholder);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view;
        // viewType comes from getItemViewType: 0 inflates the header layout, and any other value
        // inflates a folder row.
        if (viewType == 0) {
            view = inflater.inflate(R.layout.layout_rcview_frm_style_one_header, parent, false);
            return new FolderHeaderViewHolder(this, view);
        } else {
            view = inflater.inflate(R.layout.folder_item, parent, false);
            return new FolderViewHolder(this, view);
        }
    }
}
