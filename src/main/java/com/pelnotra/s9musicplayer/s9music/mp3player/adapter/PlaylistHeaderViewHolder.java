/*
 * Looks up the playlist header's four recent tiles and its create button once, when the holder is
 * built. The adapter can then bind and attach handlers without searching the view again.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.pelnotra.s9musicplayer.s9music.mp3player.R;
import com.pelnotra.s9musicplayer.s9music.mp3player.cus_view.CustomViews_RecentViewCustomType1;

/**
 * Holds the header row. recentlyAddedView to favoritesView show playlists 0 to 3 in that order, and
 * createButton starts a new playlist. The layout must contain all five ids.
 */
public class PlaylistHeaderViewHolder extends RecyclerView.ViewHolder {
    final PlaylistAdapter adapter;
    CustomViews_RecentViewCustomType1 recentlyAddedView;
    CustomViews_RecentViewCustomType1 recentlyPlayedView;
    CustomViews_RecentViewCustomType1 mostPlayedView;
    CustomViews_RecentViewCustomType1 favoritesView;
    LinearLayout createButton;
   public PlaylistHeaderViewHolder(PlaylistAdapter adapter, View v) {
        super(v);
       this.adapter = adapter;
        // Tile order follows the id suffixes, view1 to view4.
        recentlyAddedView = v.findViewById(R.id.recent_hearder_item_frm2__recent_view1);
        recentlyPlayedView = v.findViewById(R.id.recent_hearder_item_frm2__recent_view2);
        mostPlayedView = v.findViewById(R.id.recent_hearder_item_frm2__recent_view3);
        favoritesView = v.findViewById(R.id.recent_hearder_item_frm2__recent_view4);
        // The create control is a LinearLayout. A different view class under this id fails the
        // assignment cast when the holder is built.
        createButton=v.findViewById(R.id.lnl_hearder_item_frm2__button_create);
    }
}
