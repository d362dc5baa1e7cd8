/*
 * Shows the favorite playlist's songs with a "play all" control and redraws the list on every
 * playback event. onCreateView binds the views, then setupList loads the songs for the favorite
 * playlist id stored in AppSettings, picks the empty or filled layout, and wires the row and
 * play-all listeners. Both listeners call playSongs, which hands the list to a running service or
 * starts one and sets the list after 200 ms. The fragment joins ListenerRegistry in onAttach and
 * leaves it in onDestroy.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.Config;
import com.pelnotra.s9musicplayer.s9music.mp3player.R;
import com.pelnotra.s9musicplayer.s9music.mp3player.adapter.FavoritesAdapter;
import com.pelnotra.s9musicplayer.s9music.mp3player.cus_view.CusotmView_TextViewLatoRegular;
import com.pelnotra.s9musicplayer.s9music.mp3player.cus_view.CusotmViews_TextViewLatoBold;
import com.pelnotra.s9musicplayer.s9music.mp3player.data.PlaylistSongLoader;
import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_SongsMusicStruct;
import com.pelnotra.s9musicplayer.s9music.mp3player.callbacks.ListenerRegistry;
import com.pelnotra.s9musicplayer.s9music.mp3player.callbacks.SongListener;
import com.pelnotra.s9musicplayer.s9music.mp3player.callbacks.TabAttachListener;
import com.pelnotra.s9musicplayer.s9music.mp3player.ui_service.Service_MusicPlayer;
import com.pelnotra.s9musicplayer.s9music.mp3player.util.AppSettings;

import java.util.ArrayList;

public class FavoriteTabFragment extends Fragment implements SongListener {
    private RecyclerView recyclerView;
    private CusotmView_TextViewLatoRegular noFavoriteText;
    private CusotmView_TextViewLatoRegular playAllText;
    private CusotmViews_TextViewLatoBold favoriteTitle;
    private View rootView;
    private FavoritesAdapter adapter;
    /**
     * Package-visible because the row and play-all listeners read it; setupList replaces it.
     */
    ArrayList<Enity_SongsMusicStruct> favorites;

    /**
     * The visibilities set here assume songs exist; setupList then switches to the empty layout if
     * none load.
     */
    private void bindViews() {
        this.recyclerView = this.rootView.findViewById(R.id.rcv_fragment_favorote__list_favorite);
        this.noFavoriteText = this.rootView.findViewById(R.id.tv_fragment_favorote__no_favorite);
        this.playAllText = this.rootView.findViewById(R.id.tv_fragment_favorote__play_all);
        this.favoriteTitle = this.rootView.findViewById(R.id.tv_fragment_favorote__favorite);
        this.noFavoriteText.setVisibility(View.GONE);
        this.playAllText.setVisibility(View.VISIBLE);
        this.favoriteTitle.setVisibility(View.VISIBLE);
    }

    private void setupList() {
        // The empty list stays in place when no playlist id is stored (-1), so the no-favorites
        // view shows instead of a load running.
        this.favorites = new ArrayList<>();
        long aLong = AppSettings.getFavoritePlaylistId(getContext());
        if (aLong != -1) {
            this.favorites = PlaylistSongLoader.loadSongs(getContext(), aLong);
        }
        // An empty list hides the title and play-all control and shows the no-favorites text;
        // otherwise the reverse.
        if (this.favorites.size() == 0) {
            this.noFavoriteText.setVisibility(View.VISIBLE);
            this.playAllText.setVisibility(View.GONE);
            this.favoriteTitle.setVisibility(View.GONE);
        } else {
            this.noFavoriteText.setVisibility(View.GONE);
            this.playAllText.setVisibility(View.VISIBLE);
            this.favoriteTitle.setVisibility(View.VISIBLE);
        }
        this.adapter = new FavoritesAdapter(getContext(), this.favorites);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        this.recyclerView.setLayoutManager(linearLayoutManager);
        this.recyclerView.setAdapter(this.adapter);
        // The row listener passes adapter positions as indices into favorites, so the adapter must
        // keep the list's order.
        this.adapter.setOnItemClickListener(new FavoriteItemClickListener(this));
        this.playAllText.setOnClickListener(new PlayAllClickListener(this));
    }

    @Override
    public void onSongStarted(Enity_SongsMusicStruct struct) {
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * position is the start index in songs. A running service takes the playlist at once.
     */
    public void playSongs(ArrayList<Enity_SongsMusicStruct> songs, int position) {
        if (Service_MusicPlayer.getInstance() != null) {
            Service_MusicPlayer.getInstance().setPlaylist(songs, position);
            return;
        }

        // Start the service, then set the playlist after a short delay
        try {
            // A null context after detach makes this throw; the catch prints the exception and
            // nothing plays. The service starts with no extras.
            Intent intent = new Intent(getContext(), Service_MusicPlayer.class);
            getContext().startService(intent);

            // If the service still has no instance after 200 ms, DelayedFavoritePlayRunnable drops
            // the songs.
            new Handler().postDelayed(new DelayedFavoritePlayRunnable(this, songs, position), 200);
        } catch (Exception e) { e.printStackTrace(); }
    }

    @Override
    public void onSongPaused(Enity_SongsMusicStruct struct) {
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSongResumed(Enity_SongsMusicStruct struct) {
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSongStopped(Enity_SongsMusicStruct struct) {
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSongCompleted(Enity_SongsMusicStruct struct) {
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSongChanged(Enity_SongsMusicStruct struct) {
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onAttach(Context context) {
        // The host activity must implement TabAttachListener, or the cast throws ClassCastException.
        super.onAttach(context);
        ((TabAttachListener) context).onTabAttached();
        // Paired with removeListener in onDestroy, so playback events reach this fragment for its
        // whole attached life.
        ListenerRegistry.addListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ListenerRegistry.removeListener(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // bindViews must run before setupList, which toggles the views it finds.
        this.rootView = layoutInflater.inflate(R.layout.layout_tab_favorite, viewGroup, false);
        bindViews();
        setupList();
        Config.cc();
        return this.rootView;
    }
}
