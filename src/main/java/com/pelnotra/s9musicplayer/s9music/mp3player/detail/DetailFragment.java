/*
 * Shows the songs of one album, artist, folder or playlist in a swipe-to-close list, and plays
 * them from a tapped or shuffled row. onCreateView inflates and binds the views and loads the fade
 * animations. It then reads the tab index argument, which picks the source. Album, artist and
 * folder songs arrive through MediaHelper callbacks, while playlists go through loadContent.
 * playFromPosition sends the chosen source to the player service at the given index. When the
 * service has no instance yet, it starts the service and retries 200 ms later through a posted
 * runnable. The fragment registers with ListenerRegistry on attach and unregisters on destroy, and
 * redraws its list on playback events.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.google.android.gms.Config;
import com.pelnotra.s9musicplayer.s9music.mp3player.R;
import com.pelnotra.s9musicplayer.s9music.mp3player.adapter.AlbumSongsAdapter;
import com.pelnotra.s9musicplayer.s9music.mp3player.animation.AnimationLoader;
import com.pelnotra.s9musicplayer.s9music.mp3player.callbacks.ListenerRegistry;
import com.pelnotra.s9musicplayer.s9music.mp3player.callbacks.SongListener;
import com.pelnotra.s9musicplayer.s9music.mp3player.cus_view.CusotmView_TextViewLatoLight;
import com.pelnotra.s9musicplayer.s9music.mp3player.cus_view.CusotmView_TextViewLatoRegular;
import com.pelnotra.s9musicplayer.s9music.mp3player.cus_view.CusotmViews_TextViewLatoBold;
import com.pelnotra.s9musicplayer.s9music.mp3player.data.AllSongsLoader;
import com.pelnotra.s9musicplayer.s9music.mp3player.data.CursorSongReader;
import com.pelnotra.s9musicplayer.s9music.mp3player.data.MediaHelper;
import com.pelnotra.s9musicplayer.s9music.mp3player.data.PlayStatsOrder;
import com.pelnotra.s9musicplayer.s9music.mp3player.data.PlaylistSongLoader;
import com.pelnotra.s9musicplayer.s9music.mp3player.data.SmartPlaylistQuery;
import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_AlbumMusicMusicStruct;
import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_ArtistMusicStruct;
import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_FolderMusicStruct;
import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_Playlist;
import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_SongsMusicStruct;
import com.pelnotra.s9musicplayer.s9music.mp3player.screen_ui.MainActivity;
import com.pelnotra.s9musicplayer.s9music.mp3player.sup.RecycleView_SwipeToLeftClose;
import com.pelnotra.s9musicplayer.s9music.mp3player.sup.SwipeCloseListener;
import com.pelnotra.s9musicplayer.s9music.mp3player.ui_service.Service_MusicPlayer;
import com.pelnotra.s9musicplayer.s9music.mp3player.util.AppSettings;
import com.pelnotra.s9musicplayer.s9music.mp3player.util.AudioUtils;
import com.pelnotra.s9musicplayer.s9music.mp3player.util.ClickThrottle;

import java.util.ArrayList;

/**
 * As a SwipeCloseListener it collapses the main activity's player panel when the list is swiped
 * away. As a SongListener it refreshes its rows when playback changes.
 */
public class DetailFragment extends Fragment implements View.OnClickListener, SwipeCloseListener, SongListener {

    CusotmViews_TextViewLatoBold titleView;
    CusotmView_TextViewLatoRegular subtitleView;
    CusotmView_TextViewLatoLight trackCountView;
    /**
     * loadFromArguments fills at most one of album, artist, folder and playlist, chosen by
     * tabIndex; the others stay null.
     */
    Enity_AlbumMusicMusicStruct album;
    /**
     * Filled by loadContent's all-songs and stored-playlist branches. The shuffle button needs it
     * non-empty, and playFromPosition sends it unchanged to the service for tab 7.
     */
    ArrayList< Enity_SongsMusicStruct > songs;
    Enity_ArtistMusicStruct artist;
    Enity_FolderMusicStruct folder;
    Enity_Playlist playlist;
    ImageView headerImage;
    LinearLayout tutorialLayout;
    RecycleView_SwipeToLeftClose songsRecycler;
    ImageView swipeIcon;
    AlbumSongsAdapter songsAdapter;
    private View rootView;
    /**
     * Tells crossfadeBackground which layer takes the next bitmap: 1 means backgroundView1 and 2
     * means backgroundView2. It flips after every swap.
     */
    private int flipState = 1;
    private ImageView backgroundView1;
    private ImageView backgroundView2;
    /**
     * Source kind read from the arguments: 4 album, 5 artist, 6 folder, 7 playlist. It stays 0
     * without arguments, which matches no case, so nothing loads and playFromPosition does
     * nothing.
     */
    private int tabIndex;
    /**
     * Loaded once by loadAnimations and reused for every crossfade, in both directions.
     */
    private AnimationSet fadeInAnimation;
    private AnimationSet fadeOutAnimation;
    /**
     * Size of songs after the last synchronous loadContent branch.
     */
    int songCount;
    /**
     * Album of the first playlist song, used for the header art. loadContent resets it to -1, so
     * an empty list keeps -1.
     */
    long albumId = -1;
    /**
     * Header image source: the first song's album art URI, or the literal nosongs when the list is
     * empty.
     */
    String albumArtUrl = "";


    /**
     * Order matters here. bindViews must run before loadFromArguments, because loadContent writes
     * into the title, count and recycler views right away. loadAnimations must run before any
     * crossfade uses the fade sets.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.layout_detail_item_fragment, container, false);
        bindViews();
        loadAnimations();
        loadFromArguments();


        // Seeds the second background layer with the activity's current bitmap. The first
        // crossfade, which fades view1 in and view2 out, then starts from that image.
        if (MainActivity.getInstance() != null) {
            if (MainActivity.getInstance().getBackgroundBitmap() != null) {
                backgroundView2.setImageBitmap(MainActivity.getInstance().getBackgroundBitmap());
            }

        }

        Config.cc();
        return rootView;
    }


    /**
     * Finds every view the fragment touches later and wires their listeners. Until this runs the
     * view fields are null, so crossfadeBackground ignores calls made before onCreateView.
     */
    private void bindViews() {
        tutorialLayout = rootView.findViewById(R.id.rll_frg_detail_item__tutorial);
        // The tutorial overlay starts hidden and is shown only on the first open, below.
        tutorialLayout.setVisibility(View.GONE);

        ImageView backButton = rootView.findViewById(R.id.img_detail_view__back);
        swipeIcon = rootView.findViewById(R.id.img_detail_view__swipe_icon);

        titleView = rootView.findViewById(R.id.tv_detail_view__name);
        CusotmView_TextViewLatoRegular tutorialDismiss = (CusotmView_TextViewLatoRegular)
                rootView.findViewById(R.id.tv_frg_detail_item__tutorial);
        subtitleView = rootView.findViewById(R.id.tv_detail_view__text1);
        trackCountView = rootView.findViewById(R.id.tv_detail_view__text2);
        songsRecycler = rootView.findViewById(R.id.rcv_frg_detail_item__songs);
        headerImage = rootView.findViewById(R.id.img_detail_view__background_header);
        backgroundView1 = rootView.findViewById(R.id.img_detail_view__background_view1);
        backgroundView2 = rootView.findViewById(R.id.img_detail_view__background_view2);

        ((RelativeLayout) rootView.findViewById(R.id.rll_frg_detail_item__shuffle)).setOnClickListener(this);
        // The back button and the shuffle row above share onClick, which tells them apart by view
        // id.
        backButton.setOnClickListener(this);

        headerImage.setOnClickListener(new HeaderClickListener(this));
        // Swiping the list to the left ends in onSwipeClose.
        songsRecycler.setCloseListener(this);

        // The first-open flag is cleared at once, so the tutorial shows on a single visit even if
        // it is never dismissed.
        if (AppSettings.isFirstOpen(getActivity())) {
            AppSettings.markFirstOpenDone(getActivity());
            tutorialLayout.setVisibility(View.VISIBLE);
            AnimationSet animation = (AnimationSet) AnimationLoader.loadAnimation(getActivity(), R.anim.anim_swipe_icon);
            swipeIcon.startAnimation(animation);
            // The dismiss text gets a listener that holds both this fragment and the running swipe
            // animation.
            tutorialDismiss.setOnClickListener(new HideBannerClickListener(this, animation));
        }

    }


    /**
     * Both sets come from AnimationLoader and are cast to AnimationSet, so the anim resources must
     * be sets.
     */
    private void loadAnimations() {
        fadeInAnimation = (AnimationSet) AnimationLoader.loadAnimation(getActivity(), R.anim.anim_alpha_in);
        fadeOutAnimation = (AnimationSet) AnimationLoader.loadAnimation(getActivity(), R.anim.anim_alpha_out);
    }

    /**
     * Reads the source kind and starts loading it. Album, folder and artist loads hand the same
     * one-element layoutManagers array to their callbacks. A null entity argument skips its load,
     * leaving the list empty.
     */
    private void loadFromArguments() {

        if (getArguments() != null) {
            // Precondition: the bundle must hold this key as an Integer, because the cast unboxes
            // it.
            tabIndex = (int) getArguments().get("INDEXT_TAB_FRG");
        }

        RecyclerView.LayoutManager[] layoutManagers = new RecyclerView.LayoutManager[1];
        switch (tabIndex) {
            case 4:
                album = (Enity_AlbumMusicMusicStruct) getArguments().get("ALBUM");
                try {
                    if (album != null) {
                        MediaHelper.loadAlbumSongs(getActivity(), album.getIdAlbum(), new AlbumDetailCallback(this, layoutManagers));
                    }
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
                break;
            case 6:
                folder = (Enity_FolderMusicStruct) getArguments().get("FOLDER");
                try {
                    if (folder != null) {
                        MediaHelper.loadFolderSongs(getActivity(), folder.getNameFolder(), new FolderSongsCallback(this, layoutManagers));
                    }
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
                break;
            case 5:
                artist = (Enity_ArtistMusicStruct) getArguments().get("ARTIST");
                try {
                    if (artist != null) {
                        MediaHelper.loadArtistSongs(getActivity(), artist.getStrArtist(), new ArtistDetailCallback(this, layoutManagers));
                    }
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
                break;
            case 7:
                playlist = (Enity_Playlist) getArguments().get("PLAYLIST");
                // positionClick selects the playlist kind in loadContent: 0 all songs, 1 recently
                // played, 2 most played, and any other value a stored playlist looked up by id.
                int positionClick = (int) getArguments().get("positionClick");
                loadContent(positionClick, playlist.getId());

                break;
            default:
                break;
        }

    }

    /**
     * Fills the header and list for a playlist. The all-songs branch and the default branch load
     * songs synchronously and build the adapter here. The recently played and most played branches
     * only query play statistics and hand the cursor to CursorSongReader with a callback, setting
     * no views themselves.
     */
    @SuppressLint("SetTextI18n")
    private void loadContent(int infor, long playlistId) {

        // Resetting first means an empty list leaves albumId at -1 rather than a value left from
        // an earlier call.
        albumId = -1;
        switch (infor) {

            case 0:
                songs = AllSongsLoader.loadAllSongs(getActivity());
                // A null result becomes an empty list, so the size, adapter and shuffle checks
                // below have a list to work on.
                if (songs == null) {
                    songs = new ArrayList<>();
                }
                titleView.setText(playlist.getName());
                subtitleView.setText(playlist.getName());
                // For 12 songs this reads 12, a space, then the localized tracks string.
                trackCountView.setText(songs.size() + " " + getActivity().getResources().
                        getString(R.string.tab_tracks));


                // A fixed size lets RecyclerView skip re-measuring itself when the adapter's
                // contents change.
                songsRecycler.setHasFixedSize(true);
                songsAdapter = new AlbumSongsAdapter(getActivity(), songs);
                LinearLayoutManager llm = new LinearLayoutManager(getActivity());
                songsRecycler.setLayoutManager(llm);
                songsRecycler.setAdapter(songsAdapter);
                songCount = songs.size();
                // albumId is assigned inside the expression, so it changes only for a non-empty
                // list. If the first song's album id is 7, albumArtUrl becomes the art URI for
                // album 7.
                albumArtUrl = songCount == 0 ? "nosongs" :
                        AudioUtils.getAlbumArtUri(albumId = songs.get(0).getIdAbum()).toString();
                albumArtUrl = songCount == 0 ? "nosongs" :
                        AudioUtils.getAlbumArtUri(albumId = songs.get(0).getIdAbum()).toString();

                // The placeholder is picked by comparing the playlist name with the localized
                // names of the built-in playlists and favorites. Any other name falls back to the
                // album header icon.
                if (playlist.getName().equals(getActivity().getResources().
                        getString(R.string.playlist_recently_added))) {
                    // Each Glide load is skipped while the activity is finishing.
                    if (!getActivity().isFinishing()) {
                        Glide.with(getActivity()).load(albumArtUrl).placeholder(R.drawable.img__recent_added).thumbnail(0.3f).into(headerImage);}

                } else if (playlist.getName().equals(getActivity().getResources().
                        getString(R.string.playlist_recently_played))) {
                    if (!getActivity().isFinishing())
                        Glide.with(getActivity()).load(albumArtUrl).placeholder(R.drawable.img__recent_playing).thumbnail(0.3f).into(headerImage);

                } else if (playlist.getName().equals(getActivity().getResources().
                        getString(R.string.playlist_most_played))) {
                    if (!getActivity().isFinishing())
                        Glide.with(getActivity()).load(albumArtUrl).placeholder(R.drawable.img__most_played).thumbnail(0.3f).into(headerImage);

                } else {
                    if (playlist.getName().equals(getActivity().getResources().
                            getString(R.string.tab_favorites))) {
                        if (!getActivity().isFinishing())
                            Glide.with(getActivity()).load(albumArtUrl).placeholder(R.drawable.img__favorite).thumbnail(0.3f).into(headerImage);

                    } else {
                        if (!getActivity().isFinishing()) {
                            Glide.with(getActivity()).load(albumArtUrl).placeholder(R.drawable.ico__header_album).thumbnail(0.3f).into(headerImage);
                        }
                    }
                }


                if (songsAdapter != null) {
                    // Rows in the all-songs list report taps to AllSongsClickListener; stored
                    // playlists use DetailSongClickListener below.
                    songsAdapter.setItemClickListener(new AllSongsClickListener(this));

                }
                break;
            case 1:
                // Recently played comes from a play-statistics query, and CursorSongReader
                // delivers the rows to PlaylistSongsCallback.
                Cursor cursor = SmartPlaylistQuery.querySmartPlaylist(getActivity(), PlayStatsOrder.RecentlyPlayed);
                CursorSongReader.read(cursor, new PlaylistSongsCallback(this));
                break;
            case 2:
                // Most played follows the same path with a different order and
                // DetailSongsCallback.
                Cursor cursor1 = SmartPlaylistQuery.querySmartPlaylist(getActivity(), PlayStatsOrder.MostPlayed);
                CursorSongReader.read(cursor1, new DetailSongsCallback(this));

                break;
            default:
                // Stored playlists are loaded by the id taken from the playlist argument.
                songs = PlaylistSongLoader.loadSongs(getActivity(), playlistId);
                if (songs == null) {
                    songs = new ArrayList<>();
                }
                titleView.setText(playlist.getName());
                subtitleView.setText(playlist.getName());
                trackCountView.setText(songs.size() + " " + getActivity().getResources().getString(R.string.tab_tracks));

                songsRecycler.setHasFixedSize(true);
                songsAdapter = new AlbumSongsAdapter(getActivity(), songs);
                LinearLayoutManager llm1 = new LinearLayoutManager(getActivity());
                songsRecycler.setLayoutManager(llm1);
                songsRecycler.setAdapter(songsAdapter);
                songCount = songs.size();
                // Same header rule as the all-songs branch: the first song's album art, or nosongs
                // for an empty list.
                albumArtUrl = songCount == 0 ? "nosongs" :
                        AudioUtils.getAlbumArtUri(albumId = songs.get(0).getIdAbum()).toString();

                if (playlist.getName().equals(getActivity().getResources().
                        getString(R.string.playlist_recently_added))) {
                    if (!getActivity().isFinishing())
                        Glide.with(getActivity()).load(albumArtUrl).placeholder(R.drawable.img__recent_added).thumbnail(0.3f).into(headerImage);
                } else if (playlist.getName().equals(getActivity().getResources().
                        getString(R.string.playlist_recently_played))) {
                    if (!getActivity().isFinishing())
                        Glide.with(getActivity()).load(albumArtUrl).placeholder(R.drawable.img__recent_playing).thumbnail(0.3f).into(headerImage);

                } else if (playlist.getName().equals(getActivity().getResources().
                        getString(R.string.playlist_most_played))) {
                    if (!getActivity().isFinishing())
                        Glide.with(getActivity()).load(albumArtUrl).placeholder(R.drawable.img__most_played).thumbnail(0.3f).into(headerImage);

                } else {
                    if (playlist.getName().equals(getActivity().getResources().
                            getString(R.string.tab_favorites))) {
                        if (!getActivity().isFinishing())
                            Glide.with(getActivity()).load(albumArtUrl).placeholder(R.drawable.img__favorite).thumbnail(0.3f).into(headerImage);

                    } else {
                        if (!getActivity().isFinishing()) {
                            Glide.with(getActivity()).load(albumArtUrl).placeholder(R.drawable.ico__header_album).thumbnail(0.3f).into(headerImage);

                        }
                    }
                }


                if (songsAdapter != null) {
                    // Taps on stored playlists go to DetailSongClickListener.
                    songsAdapter.setItemClickListener(new DetailSongClickListener(this));

                }
                break;
        }

    }

    /**
     * Does the same as the back button. Nothing happens if the main activity has no instance.
     */
    @Override
    public void onSwipeClose() {
        if (MainActivity.getInstance() != null) {
            MainActivity.getInstance().collapsePlayerPanel();
        }
    }

    /**
     * Plays from position in the current source. Album, artist and folder songs are reloaded
     * through MediaHelper rather than taken from songs. Tab 7 sends the in-memory songs list. If
     * the service is missing, each path starts it and posts a runnable 200 ms later. The album and
     * artist retry paths skip playback if the instance is still missing then.
     */
    public void playFromPosition(int position) {
        switch (tabIndex) {
            case 4:

                // The album path checks for the service before loading, so a missing service is
                // started here. The artist and folder paths check only inside their callbacks,
                // after the songs load.
                if (Service_MusicPlayer.getInstance() != null) {
                    try {
                        MediaHelper.loadAlbumSongs(getActivity(), album.getIdAlbum(),
                                new PositionPlayCallback(this, position));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        Intent intent = new Intent(getContext(), Service_MusicPlayer.class);
                        getContext().startService(intent);
                        Handler handler = new Handler();
                        // AlbumRetryRunnable keeps position and reads this fragment's album when
                        // it fires, which then reloads the songs.
                        handler.postDelayed(new AlbumRetryRunnable(this, position), 200);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 5:
                try {
                    // Any exception from the load call is printed and the tap is dropped; the same
                    // holds for the folder path.
                    MediaHelper.loadArtistSongs(getActivity(), artist.getStrArtist(), new ArtistPlayCallback(this, position));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 6:

                try {
                    MediaHelper.loadFolderSongs(getActivity(), folder.getNameFolder(), new FolderPlayCallback(this, position));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 7:

                // Playlist songs are already in memory, so they go to the service directly with no
                // reload.
                if (Service_MusicPlayer.getInstance() != null) {
                    Service_MusicPlayer.getInstance().setPlaylist(songs, position);
                } else {
                    try {
                        Intent intent = new Intent(getContext(), Service_MusicPlayer.class);
                        getContext().startService(intent);
                        Handler handler = new Handler();
                        // PlaySongTask carries this fragment and position to the delayed second
                        // attempt.
                        handler.postDelayed(new PlaySongTask(this, position), 200);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

        }
    }

    /**
     * Alternates two stacked image views: the one that takes the new bitmap fades in while the
     * other fades out. For example, flipState 1 puts the bitmap in view1, fades view1 in and view2
     * out, then sets flipState to 2 so the next bitmap goes to view2. A null bitmap or unbound
     * views skip the call entirely.
     */
    public void crossfadeBackground(Bitmap bitmap) {
        if (backgroundView1 != null && backgroundView2 != null && bitmap != null) {
            // Stops any fade still running before the two views swap roles.
            backgroundView1.clearAnimation();
            backgroundView2.clearAnimation();


            if (flipState == 1) {
                backgroundView1.setImageBitmap(bitmap);
                backgroundView1.startAnimation(fadeInAnimation);
                backgroundView2.startAnimation(fadeOutAnimation);
                flipState = 2;
            } else {

                backgroundView2.setImageBitmap(bitmap);
                backgroundView2.startAnimation(fadeInAnimation);
                backgroundView1.startAnimation(fadeOutAnimation);
                flipState = 1;
            }
        }
    }


    /**
     * Every playback event that carries a song id redraws all rows. Events with a null song or id
     * are ignored.
     */
    @Override
    public void onSongStarted(Enity_SongsMusicStruct song) {
        if (songsAdapter != null) {
            if (song != null && song.getIdSong() != null) {
                songsAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Pause and resume leave the list as it is.
     */
    @Override
    public void onSongPaused(Enity_SongsMusicStruct song) {

    }

    @Override
    public void onSongResumed(Enity_SongsMusicStruct song) {

    }

    @Override
    public void onSongStopped(Enity_SongsMusicStruct song) {
        if (songsAdapter != null) {
            if (song != null && song.getIdSong() != null) {
                songsAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onSongCompleted(Enity_SongsMusicStruct song) {
        if (songsAdapter != null) {
            if (song != null && song.getIdSong() != null) {
                songsAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onSongChanged(Enity_SongsMusicStruct song) {
        if (songsAdapter != null) {
            if (song != null && song.getIdSong() != null) {
                songsAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Registering here pairs with removal in onDestroy. The fragment therefore gets playback
     * events from attach until destroy, including while it has no view.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ListenerRegistry.addListener(this);

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * When ClickThrottle.isClickAllowed reports false, the click is ignored for both buttons.
     */
    @Override
    public void onClick(View v) {
        if (!ClickThrottle.isClickAllowed())
            return;

        switch (v.getId()) {
            case R.id.img_detail_view__back:
                if (MainActivity.getInstance() != null) {
                    MainActivity.getInstance().collapsePlayerPanel();
                }
                break;

            case R.id.rll_frg_detail_item__shuffle:
                // Shuffle plays from index 0, and only when the list is non-empty and the first
                // song's duration is above 1000. A value of 1000 or less makes the click do
                // nothing.
                if (songs != null && songs.size() > 0) {
                    if (songs.get(0).getDurationSong() > 1000) {
                        playFromPosition(0);
                    }
                }
                break;
        }

    }

    /**
     * Unregistering here ends the playback events that began in onAttach.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ListenerRegistry.removeListener(this);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
