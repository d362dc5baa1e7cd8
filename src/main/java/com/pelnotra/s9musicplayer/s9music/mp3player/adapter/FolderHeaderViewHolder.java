/*
 * Caches the views of a folder-list header, each looked up once by id when the holder is built.
 * Binding code can then reach the three recent slots, the two titles and the banner container
 * directly.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.pelnotra.s9musicplayer.s9music.mp3player.R;
import com.pelnotra.s9musicplayer.s9music.mp3player.cus_view.CusotmView_TextViewLatoRegular;
import com.pelnotra.s9musicplayer.s9music.mp3player.cus_view.CusotmViews_TextViewLatoBold;
import com.pelnotra.s9musicplayer.s9music.mp3player.cus_view.CustomViews_RecentViewCustomType1;

/**
 * Header with two titles and three recent slots. onBindViewHolder sizes the slots as squares; the
 * chained art callbacks fill and bind them in order, slot 1 first, since each slot's callback
 * starts the next.
 */
public class FolderHeaderViewHolder extends RecyclerView.ViewHolder {
    CustomViews_RecentViewCustomType1 recentView2;
    CustomViews_RecentViewCustomType1 recentView3;
    CusotmView_TextViewLatoRegular recentAddedTitle;
    CusotmViews_TextViewLatoBold headerTitle;
    final FolderListAdapter adapter;
    private LinearLayout bannerContainer;
    CustomViews_RecentViewCustomType1 recentView1;

    public FolderHeaderViewHolder(FolderListAdapter folderAdapter, View view) {
        super(view);
        adapter = folderAdapter;
        // Each lookup returns null for an id the layout lacks. A missing view surfaces only when
        // code touches that field.
        bannerContainer=view.findViewById(R.id.banner_container);
        // These slot and title ids are the same ones TrackHeaderViewHolder looks up, so one header
        // layout can back either holder.
        recentView1 = view.findViewById(R.id.recent_hearder_track_frm__recent_view1);
        recentView2 = view.findViewById(R.id.recent_hearder_track_frm__recent_view2);
        recentView3 = view.findViewById(R.id.recent_hearder_track_frm__recent_view3);
        recentAddedTitle = view.findViewById(R.id.tv_hearder_track_frm__recent_added_tracks);
        headerTitle = view.findViewById(R.id.tv_hearder_track_frm__name_header);
    }
}
