/*
 * Albums tab that builds a grid whose header shows up to three recent albums and loads the album
 * list through MediaHelper with a callback. A click on an album either changes the navigator's
 * title or opens a detail fragment. onCreateView sets up the header before starting the load, so
 * the recent views exist when results are bound. onAttach supplies the album listener from the
 * host activity, while setNavigator injects the navigator, which may be absent. playAlbum plays an
 * album's songs through the music service and starts the service first when it is not running.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.google.android.gms.Config;
import com.pelnotra.s9musicplayer.s9music.mp3player.R;
import com.pelnotra.s9musicplayer.s9music.mp3player.adapter.AlbumAdapter;
import com.pelnotra.s9musicplayer.s9music.mp3player.adapter.PositionClickListener;
import com.pelnotra.s9musicplayer.s9music.mp3player.callbacks.AlbumListener;
import com.pelnotra.s9musicplayer.s9music.mp3player.callbacks.TabAttachListener;
import com.pelnotra.s9musicplayer.s9music.mp3player.constants.PlayerSettings;
import com.pelnotra.s9musicplayer.s9music.mp3player.cus_view.CusotmView_TextViewLatoRegular;
import com.pelnotra.s9musicplayer.s9music.mp3player.cus_view.CusotmViews_TextViewLatoBold;
import com.pelnotra.s9musicplayer.s9music.mp3player.cus_view.CustomView_GridViewWithHeaderAndFooter;
import com.pelnotra.s9musicplayer.s9music.mp3player.cus_view.CustomViews_RecentViewCustomType1;
import com.pelnotra.s9musicplayer.s9music.mp3player.data.MediaHelper;
import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_AlbumMusicMusicStruct;
import com.pelnotra.s9musicplayer.s9music.mp3player.ui_service.Service_MusicPlayer;
import com.pelnotra.s9musicplayer.s9music.mp3player.util.AudioUtils;
import com.pelnotra.s9musicplayer.s9music.mp3player.util.ScreenUtils;

import java.util.ArrayList;
import java.util.Collections;

public class AlbumFragment extends Fragment implements PositionClickListener {

    /**
     * Set from outside through setNavigator; every use checks for null, so the fragment also works
     * without one.
     */
    private FragmentNavigator navigator;

    /**
     * The host activity, cast in onAttach; it is told the chosen album before the detail fragment
     * opens.
     */
    private AlbumListener listener;
    AlbumAdapter adapter;
    private View rootView;

    CustomView_GridViewWithHeaderAndFooter gridView;

    // Header views
    private RelativeLayout headerRoot;
    CustomViews_RecentViewCustomType1 recentView1, recentView2, recentView3;
    private CusotmView_TextViewLatoRegular subtitleText;
    private CusotmViews_TextViewLatoBold titleText;
    /**
     * The album picked by the last click; openAlbumDetail does nothing while it is null.
     */
    private Enity_AlbumMusicMusicStruct selectedAlbum;
    ArrayList<Enity_AlbumMusicMusicStruct> albums = new ArrayList<>();
    ArrayList<Enity_AlbumMusicMusicStruct> recentAlbums = new ArrayList<>();

    /**
     * Gives recentAlbums a new empty list and creates a new adapter before each load, then starts
     * the load with an AlbumLoadCallback that holds this fragment.
     */
    private void loadAlbums() {
        recentAlbums = new ArrayList<>();
        adapter = new AlbumAdapter(getActivity());

        // load albums
        MediaHelper.loadAlbums(getActivity(), new AlbumLoadCallback(this));
    }

    final void sortRecentAlbums() {
        Collections.sort(recentAlbums, new AlbumYearComparator(this));
    }

    /**
     * Fills the three header slots from recentAlbums in order, one nested level per slot, and does
     * nothing when there is no context. With three or more albums all slots are bound and the
     * return skips the final hide. With two albums, slot three is hidden; with one or none, slots
     * two and three are hidden. Slot one is never hidden here, even with no albums.
     */
    final void bindRecentAlbums() {
        Context context = getContext();
        if (context != null) {
            if (recentAlbums != null && recentAlbums.size() > 0) {
                recentView1.setBigTextView(recentAlbums.get(0).getNameAlbum());
                recentView1.setSmallTextView(recentAlbums.get(0).getAlbArtist());

                // Glide is skipped while the activity is finishing; the texts and click listeners
                // are still set.
                if (!getActivity().isFinishing()) {
                    Glide.with(getActivity()).load(recentAlbums.get(0).getUriAlbum()).placeholder(R.drawable.ico_item_song)
                            .thumbnail(0.3f).into(recentView1.getIconImg());
                }
                recentView1.getIconPlay().setOnClickListener(new FirstAlbumClickListener(this));
                recentView1.getIconImg().setOnClickListener(new FirstAlbumIconClickListener(this));
                // now recent 2
                if (recentAlbums.size() > 1) {
                    recentView2.setBigTextView(recentAlbums.get(1).getNameAlbum());
                    recentView2.setSmallTextView(recentAlbums.get(1).getAlbArtist());

                    if (!getActivity().isFinishing()) {
                        Glide.with(getActivity()).load(recentAlbums.get(1).getUriAlbum()).placeholder(R.drawable.ico_item_song)
                                .thumbnail(0.3f).into(recentView2.getIconImg());
                    }
                    recentView2.getIconPlay().setOnClickListener(new SecondAlbumClickListener(this));
                    recentView2.getIconImg().setOnClickListener(new SecondAlbumIconClickListener(this));

                    if (recentAlbums.size() > 2) {
                        recentView3.setBigTextView(recentAlbums.get(2).getNameAlbum());
                        recentView3.setSmallTextView(recentAlbums.get(2).getAlbArtist());

                        if (!getActivity().isFinishing()) {
                            Glide.with(getActivity()).load(recentAlbums.get(2).getUriAlbum()).placeholder(R.drawable.ico_item_song)
                                    .thumbnail(0.3f).into(recentView3.getIconImg());
                        }

                        recentView3.getIconPlay().setOnClickListener(new ThirdAlbumClickListener(this));
                        recentView3.getIconImg().setOnClickListener(new ThirdAlbumIconClickListener(this));
                        // Leaving here keeps slot three visible; every shorter list falls through
                        // to the hide below.
                        return;
                    }
                } else {
                    recentView2.setVisibility(View.INVISIBLE);
                }
            } else {
                recentView2.setVisibility(View.INVISIBLE);
            }
            recentView3.setVisibility(View.INVISIBLE);
        }
    }

    // Start Navigation
    public void openAlbumDetail() {
        // Builds a new DetailFragment for selectedAlbum and, in one transaction, swaps it in for
        // any older detail fragment and hides the content fragment.
        if (selectedAlbum != null) {
            DetailFragment detailFragment = new DetailFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("ALBUM", selectedAlbum);
            bundle.putInt("INDEXT_TAB_FRG", 4);
            detailFragment.setArguments(bundle);

            if (listener != null) {
                listener.onAlbumChanged(selectedAlbum);
            }

            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

            // Only one detail fragment is kept: an older one with the same tag is removed in this
            // same transaction.
            Fragment frg = fragmentManager.findFragmentByTag("FRG_DETAIL_ITEM");
            if (frg != null) {
                fragmentTransaction.remove(frg);
            }
            fragmentTransaction.setCustomAnimations(R.anim.anim_in_from_left,
                    R.anim.anim_out_to_right_style1);

            // A freshly built fragment is not added yet, so this add runs every time.
            if (!detailFragment.isAdded()) {
                fragmentTransaction.add(R.id.main_content, detailFragment,
                        "FRG_DETAIL_ITEM");
            }
            Fragment contentFragment = fragmentManager.findFragmentByTag("FRG_CONTENT");
            if (contentFragment != null) {
                fragmentTransaction.hide(contentFragment);
            }
            fragmentTransaction.show(detailFragment);
            // commitAllowingStateLoss goes through even after the activity has saved its state,
            // where commit would throw; the change may then be lost on restore.
            fragmentTransaction.commitAllowingStateLoss();
            PlayerSettings.currentFragmentTag = "FRG_DETAIL_ITEM";

            if (navigator != null) {
                navigator.onFragmentOpened(detailFragment);
            }
        }
    }

    /**
     * Stores the album. With a network it only reports the title "Album" to the navigator; without
     * one it opens the detail fragment at once.
     */
    public void onAlbumImageClick(Enity_AlbumMusicMusicStruct album, ImageView view) {
        selectedAlbum = album;

        if (AudioUtils.isNetworkAvailable(getContext())) {
            if (navigator != null) {
                navigator.onTitleChanged("Album");
            }
        } else {
            openAlbumDetail();
        }
    }
    // End Navigation

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement both AlbumListener and TabAttachListener, or these casts throw
        // ClassCastException.
        listener = (AlbumListener) context;
        ((TabAttachListener) context).onTabAttached();
    }

    /**
     * Same flow as onAlbumImageClick, but the album is taken from albums at position. With a null
     * or empty list, selectedAlbum keeps its earlier value, and if that is null, openAlbumDetail
     * does nothing.
     */
    @Override
    public void onPositionClicked(int position) {
        if (albums != null && albums.size() > 0) {
            selectedAlbum = albums.get(position);
        }

        if (AudioUtils.isNetworkAvailable(getContext())) {
            if (navigator != null) {
                navigator.onTitleChanged("Album");
            }
        } else {
            openAlbumDetail();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_fragment_tab_albums, container, false);

        // The header must exist before loading, because binding the results writes to the recent
        // views found here.
        setupHeader();
        loadAlbums();

        Config.cc();
        return rootView;
    }

    /**
     * Binds the views of the header.
     *
     * @param header
     */
    public void bindHeaderViews(View header) {
        // Each id must be in the header layout; a missing one leaves its field null and fails
        // later when used.
        headerRoot = header.findViewById(R.id.rll_hearder_track_frm__root);
        recentView1 = header.findViewById(R.id.recent_hearder_track_frm__recent_view1);
        recentView2 = header.findViewById(R.id.recent_hearder_track_frm__recent_view2);
        recentView3 = header.findViewById(R.id.recent_hearder_track_frm__recent_view3);
        subtitleText = header.findViewById(R.id.tv_hearder_track_frm__recent_added_tracks);
        titleText = header.findViewById(R.id.tv_hearder_track_frm__name_header);
    }

    /**
     * Creates the header view and adds it to the grid.
     */
    private void setupHeader() {
        // getting all views
        gridView = rootView.findViewById(R.id.rcv_fragment_album);
        // The header is inflated with a null parent, so its layout params are set by hand below.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_rcview_frm_style_one_header, null);

        // binding all views of header.
        bindHeaderViews(headerView);
        // add header to grid view
        gridView.a(headerView);
        // each recent view takes a third of the screen width, minus spacing
        int recentSize = (int) ((ScreenUtils.getScreenWidth(getActivity()) - getContext().getResources().getDimension(R.dimen._18sdp)) / 3);
        // The root's params get 2sdp side margins and are then applied to the whole header view;
        // the cast needs the root's params to be FrameLayout params.
        FrameLayout.LayoutParams parms = (FrameLayout.LayoutParams) headerRoot.getLayoutParams();
        parms.setMargins((int) getContext().getResources().getDimension(R.dimen._2sdp), 0, (int) getContext().getResources().getDimension(R.dimen._2sdp), 0);
        headerView.setLayoutParams(parms);
        // One params object is shared by all three recent views, so they get the same square size.
        // For example, a 1080 px screen with _18sdp at 54 px gives (1080 - 54) / 3 = 342 px per
        // side.
        LinearLayout.LayoutParams recent = (LinearLayout.LayoutParams) recentView1.getLayoutParams();
        recent.width = recentSize;
        recent.height = recentSize;
        recentView1.setLayoutParams(recent);
        recentView2.setLayoutParams(recent);
        recentView3.setLayoutParams(recent);
        subtitleText
                .setText(getContext().getResources().getString(R.string.recently_added_album));
        titleText.setText(getContext().getResources().getString(R.string.tab_albums));
    }

    public void setNavigator(FragmentNavigator navigator) {
        this.navigator = navigator;
    }

    /**
     * When the service instance exists, loads the album's songs with AlbumSongsPlayCallback.
     * Otherwise it starts the service with the album id, tab DETAIL_ALBUM and position 0 as
     * extras.
     */
    public void playAlbum(Enity_AlbumMusicMusicStruct album) {
        if (Service_MusicPlayer.getInstance() != null) {
            MediaHelper.loadAlbumSongs(getActivity(), album.getIdAlbum(),
                    new AlbumSongsPlayCallback(this));
        } else {
            try {
                Intent musicService = new Intent(getContext(), Service_MusicPlayer.class);
                musicService.putExtra("TAB", "DETAIL_ALBUM");
                musicService.putExtra("SONG_POSITION", 0);
                musicService.putExtra("ID_ALBUM", album.getIdAlbum());
                getContext().startService(musicService);

                // startService returns before the service is created, so AlbumSongsLoader is
                // posted to run 200 ms later on this thread's looper.
                new Handler().postDelayed(new AlbumSongsLoader(this, album),
                        200);
            } catch (Exception e) {
                // A failure to start the service is printed and swallowed, and nothing plays.
                e.printStackTrace();
            }
        }
    }
}
