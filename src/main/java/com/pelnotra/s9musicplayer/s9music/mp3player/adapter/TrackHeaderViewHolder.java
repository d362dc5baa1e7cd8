/*
 * Finds the track-list header's three recent tiles and two titles by id once, when the holder is
 * built, so binding can set them directly.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pelnotra.s9musicplayer.s9music.mp3player.R;
import com.pelnotra.s9musicplayer.s9music.mp3player.cus_view.CusotmView_TextViewLatoRegular;
import com.pelnotra.s9musicplayer.s9music.mp3player.cus_view.CusotmViews_TextViewLatoBold;
import com.pelnotra.s9musicplayer.s9music.mp3player.cus_view.CustomViews_RecentViewCustomType1;

/**
 * Holds the header views, which are three recent-song tiles and two titles. It is created only for
 * view type 0. Its ids must match the header layout exactly, including their spelling.
 */
public class TrackHeaderViewHolder extends RecyclerView.ViewHolder {


    final TracksAdapter adapter;
    /**
     * The three tiles map in order to the ids ending recent_view1 to recent_view3.
     */
    CustomViews_RecentViewCustomType1 recentView1,recentView2,recentView3;
    CusotmView_TextViewLatoRegular recentTitle;
    CusotmViews_TextViewLatoBold headerTitle;

    public TrackHeaderViewHolder(TracksAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;

        // These are the same ids FolderHeaderViewHolder looks up, so both holders can read one
        // header layout.
        recentView1  = view.findViewById(R.id.recent_hearder_track_frm__recent_view1);
        recentView2  = view.findViewById(R.id.recent_hearder_track_frm__recent_view2);
        recentView3  = view.findViewById(R.id.recent_hearder_track_frm__recent_view3);
        // A missing id leaves its field null. The failure appears only when binding uses that
        // field.
        recentTitle  = view.findViewById(R.id.tv_hearder_track_frm__recent_added_tracks);
        headerTitle  = view.findViewById(R.id.tv_hearder_track_frm__name_header);


    }
}
