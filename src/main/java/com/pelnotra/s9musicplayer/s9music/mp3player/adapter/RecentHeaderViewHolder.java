/*
 * Holds the views of a header row: a banner container, three recent-item views and two text
 * labels. Each is looked up by id once, when the holder is built, so later binding can use the
 * fields directly. The owning ArtistsAdapter is kept in a final field for the holder's lifetime.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.pelnotra.s9musicplayer.s9music.mp3player.R;
import com.pelnotra.s9musicplayer.s9music.mp3player.cus_view.CusotmView_TextViewLatoRegular;
import com.pelnotra.s9musicplayer.s9music.mp3player.cus_view.CusotmViews_TextViewLatoBold;
import com.pelnotra.s9musicplayer.s9music.mp3player.cus_view.CustomViews_RecentViewCustomType1;

public class RecentHeaderViewHolder extends RecyclerView.ViewHolder {
    final ArtistsAdapter adapter;
    CustomViews_RecentViewCustomType1 recentView1;
    CustomViews_RecentViewCustomType1 recentView2;
    CustomViews_RecentViewCustomType1 recentView3;
    CusotmView_TextViewLatoRegular recentAddedText;
    CusotmViews_TextViewLatoBold headerNameText;
    private LinearLayout bannerContainer;

    public RecentHeaderViewHolder(ArtistsAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // Each lookup searches only this row's itemView, and an id missing from the inflated
        // layout leaves that field null.
        bannerContainer = itemView.findViewById(R.id.banner_container);
        recentView1 = itemView.findViewById(R.id.recent_hearder_track_frm__recent_view1);
        recentView2 = itemView.findViewById(R.id.recent_hearder_track_frm__recent_view2);
        recentView3 = itemView.findViewById(R.id.recent_hearder_track_frm__recent_view3);

        recentAddedText = itemView.findViewById(R.id.tv_hearder_track_frm__recent_added_tracks);
        headerNameText = itemView.findViewById(R.id.tv_hearder_track_frm__name_header);

    }
}
