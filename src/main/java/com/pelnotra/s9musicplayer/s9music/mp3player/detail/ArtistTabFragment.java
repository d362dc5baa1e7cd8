/*
 * Shows the artist list and reacts to picks. onCreateView sets up the RecyclerView, then creates
 * the adapter and starts an artist load. ArtistsLoadCallback stores the result in artists, fills
 * the adapter, makes this fragment its listener and attaches it. A tap or position pick records
 * selectedArtist; with a network it only asks the callback to retitle, and without one
 * openArtistDetail shows a DetailFragment for that artist. A long press loads the artist's songs
 * and plays them through ArtistSongsPlayCallback.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.Config;
import com.pelnotra.s9musicplayer.s9music.mp3player.R;
import com.pelnotra.s9musicplayer.s9music.mp3player.adapter.ArtistActionListener;
import com.pelnotra.s9musicplayer.s9music.mp3player.adapter.ArtistsAdapter;
import com.pelnotra.s9musicplayer.s9music.mp3player.constants.PlayerSettings;
import com.pelnotra.s9musicplayer.s9music.mp3player.data.MediaHelper;
import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_ArtistMusicStruct;
import com.pelnotra.s9musicplayer.s9music.mp3player.callbacks.AlbumListener;
import com.pelnotra.s9musicplayer.s9music.mp3player.callbacks.TabAttachListener;
import com.pelnotra.s9musicplayer.s9music.mp3player.util.AudioUtils;

import java.util.ArrayList;

public class ArtistTabFragment extends Fragment implements ArtistActionListener {
    /**
     * The host activity, cast in onAttach; it hears onAlbumStarted before a detail fragment is
     * shown.
     */
    private AlbumListener listener;
    /**
     * The last artist picked; openArtistDetail does nothing while it is null.
     */
    private Enity_ArtistMusicStruct selectedArtist;
    /**
     * Set by setCallback and possibly null, so every use checks it first.
     */
    private NavigationCallback callback;
    /**
     * Replaced by ArtistsLoadCallback; onPositionSelected indexes into it, so positions must match
     * the adapter's rows.
     */
    ArrayList<Enity_ArtistMusicStruct> artists = new ArrayList<>();
    RecyclerView recyclerView;
    ArtistsAdapter adapter;
    private View rootView;

    /**
     * The adapter exists before the load starts so the callback can fill it; the callback also
     * needs recyclerView, which setupRecyclerView sets first.
     */
    private void setupAdapter() {
        this.adapter = new ArtistsAdapter(getActivity());
        MediaHelper.loadArtists(getActivity(), new ArtistsLoadCallback(this));
    }

    private void setupRecyclerView() {
        recyclerView = rootView.findViewById(R.id.rcv_fragment_artist);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // Orientation 1 is LinearLayoutManager.VERTICAL.
        linearLayoutManager.setOrientation(1);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        new LinearLayoutManager(getActivity()).setOrientation(1);
    }

    /**
     * Builds a DetailFragment with the selected artist under ARTIST and 5 under INDEXT_TAB_FRG. In
     * one transaction it removes any fragment already tagged FRG_DETAIL_ITEM, so only one sits
     * under that tag. It then adds the new fragment to main_content, hides FRG_CONTENT and shows
     * the detail. Finally it records the tag in PlayerSettings and tells the callback.
     */
    public void openArtistDetail() {
        if (this.selectedArtist != null) {
            DetailFragment instant = new DetailFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("ARTIST", this.selectedArtist);
            bundle.putInt("INDEXT_TAB_FRG", 5);
            instant.setArguments(bundle);
            if (this.listener != null) {
                this.listener.onAlbumStarted();
            }
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
            Fragment findFragmentByTag = fragmentManager.findFragmentByTag("FRG_DETAIL_ITEM");
            if (findFragmentByTag != null) {
                beginTransaction.remove(findFragmentByTag);
            }
            beginTransaction.setCustomAnimations(R.anim.anim_in_from_left, R.anim.anim_out_to_right_style1);
            // A freshly built fragment is not yet added, so this branch adds it.
            if (!instant.isAdded()) {
                beginTransaction.add(R.id.main_content, instant, "FRG_DETAIL_ITEM");
            }
            findFragmentByTag = fragmentManager.findFragmentByTag("FRG_CONTENT");
            if (findFragmentByTag != null) {
                beginTransaction.hide(findFragmentByTag);
            }
            beginTransaction.show(instant);
            // This commit goes through even after the activity has saved its state, but the change
            // can be lost if that state is later restored.
            beginTransaction.commitAllowingStateLoss();
            PlayerSettings.currentFragmentTag = "FRG_DETAIL_ITEM";
            if (this.callback != null) {
                this.callback.onFragmentOpened(instant);
            }
        }
    }

    @Override
    public void onPositionSelected(int position) {
        // position must be a valid index into artists, or get throws IndexOutOfBoundsException.
        this.selectedArtist = this.artists.get(position);
        // With a network the pick only retitles to "Artists" and opens no detail; offline it opens
        // the detail at once.
        if (AudioUtils.isNetworkAvailable(getContext())) {
            if (this.callback != null) {
                this.callback.onTitleChanged("Artists");
            }
        } else { openArtistDetail(); }
    }

    public void setCallback(NavigationCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onArtistSelected(Enity_ArtistMusicStruct struct) {
        // Same branching as onPositionSelected, but the artist comes straight from the adapter
        // rather than by index.
        this.selectedArtist = struct;
        if (AudioUtils.isNetworkAvailable(getContext())) {
            if (this.callback != null) {
                this.callback.onTitleChanged("Artists");
            }
        } else openArtistDetail();
    }

    @Override
    public void onArtistLongPressed(Enity_ArtistMusicStruct arist) {
        // The artist is handed on so ArtistSongsPlayCallback can name it when it has to start the
        // service.
        MediaHelper.loadArtistSongs(getContext(), arist.getStrArtist(), new ArtistSongsPlayCallback(this, arist));
    }

    @Override
    public void onAttach(Context context) {
        // The host activity must implement TabAttachListener and AlbumListener, or the casts below throw
        // ClassCastException.
        super.onAttach(context);
        ((TabAttachListener) context).onTabAttached();
        // The cast throws ClassCastException if the host does not implement AlbumListener.
        this.listener = (AlbumListener) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // setupRecyclerView must run before setupAdapter so recyclerView is set even if the load
        // answers at once.
        this.rootView = layoutInflater.inflate(R.layout.layout_fragment_tab_artist, viewGroup, false);
        setupRecyclerView();
        setupAdapter();
        Config.cc();
        return this.rootView;
    }
}
