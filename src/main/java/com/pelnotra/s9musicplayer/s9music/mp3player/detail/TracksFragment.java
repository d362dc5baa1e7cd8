/*
 * Shows every song on the device in a vertical RecyclerView and plays the one picked through
 * Service_MusicPlayer. onViewCreated sets up the recycler view and adapter, then loads the songs
 * through MediaHelper; SongsLoadCallback fills songs and attaches the adapter. Taps go to
 * TrackSelectionHandler. Playback events from SongListener start AsyncTasks that rematch the
 * current song. The package helpers share the fields songs, selectedIndex, adapter, context and
 * recyclerView, so their nullness depends on these lifecycle steps having run.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.android.gms.Config;
import com.pelnotra.s9musicplayer.s9music.mp3player.R;
import com.pelnotra.s9musicplayer.s9music.mp3player.adapter.TracksAdapter;
import com.pelnotra.s9musicplayer.s9music.mp3player.callbacks.AlbumListener;
import com.pelnotra.s9musicplayer.s9music.mp3player.callbacks.SongListener;
import com.pelnotra.s9musicplayer.s9music.mp3player.callbacks.TabAttachListener;
import com.pelnotra.s9musicplayer.s9music.mp3player.data.MediaHelper;
import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_SongsMusicStruct;
import com.pelnotra.s9musicplayer.s9music.mp3player.ui_service.Service_MusicPlayer;
import com.pelnotra.s9musicplayer.s9music.mp3player.util.AudioUtils;

import java.util.ArrayList;

public class TracksFragment extends Fragment implements SongListener {

    RecyclerView recyclerView;
    public TracksAdapter adapter;
    ArrayList<Enity_SongsMusicStruct> songs;


    /**
     * Position of the flagged song in songs; -1 means none. It is persisted under TRACK_POSITION
     * when it changes.
     */
    int selectedIndex = -1;

    private AlbumListener listener;
    private View rootView;
    /**
     * Set from getActivity in onCreate. playSongs and TrackSelectionHandler use it to start the
     * service and save preferences.
     */
    Context context;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host activity must implement both AlbumListener and TabAttachListener, or these casts throw
        // ClassCastException.
        listener = (AlbumListener) context;
        ((TabAttachListener) context).onTabAttached();
    }


    @Override
    public void onCreate(@Nullable Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        context = getActivity();
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_tab_tracks, container, false);
        return rootView;


    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }


    @Override
    public void onResume() {


        super.onResume();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initRecyclerView must run first, because the load started in initAdapter ends by
        // attaching the adapter to recyclerView. setupAdapterListener needs the adapter that
        // initAdapter creates.
        initRecyclerView();
        initAdapter();
        setupAdapterListener();
        Config.cc();
    }

    private void setupAdapterListener() {
        adapter.setListener(new TrackSelectionHandler(this));
    }


    private void initAdapter() {
        adapter = new TracksAdapter(getActivity());

        // The adapter is created before the load starts, because SongsLoadCallback calls setSongs
        // and refreshAd on it.
        MediaHelper.loadAllSongs(getActivity(), new SongsLoadCallback(this));
    }

    private void refreshPlaybackState(boolean isAdd) {
        // refreshAd runs only when isAdd is false, which onPermissionChecked passes when the
        // network is down or permission is not granted.
        if (!isAdd) {
            adapter.refreshAd();
        }

    }


    private void initRecyclerView() {

        recyclerView = rootView.findViewById(R.id.rcv_fragment_songs__songs);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    public void playFirstSong() {
        // The first song's flag is set but selectedIndex is left unchanged. A null or empty list
        // shows a toast instead.
        if (songs != null && songs.size() > 0) {
            songs.get(0).setSelected(true);
            playSongs(songs, 0);
        } else {
            Toast.makeText(getActivity(), getContext().getResources().getString(R.string.no_song_inlist), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onSongStarted(Enity_SongsMusicStruct song) {
        // The started song is matched in the background and the list is redrawn afterwards.
        new SelectionSyncTask(this).execute();
    }


    @Override
    public void onSongResumed(Enity_SongsMusicStruct song) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSongPaused(Enity_SongsMusicStruct song) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSongCompleted(Enity_SongsMusicStruct song) {

        new SelectionRefreshTask(this).execute();
    }

    @Override
    public void onSongStopped(Enity_SongsMusicStruct song) {
        // The index is reset even if the stopped song is not in the list. Only the first match is
        // unflagged, and only then is the list redrawn.
        selectedIndex = -1;
        if (songs != null) {
            for (int index = 0; index < songs.size(); index++) {
                if (songs.get(index).getIdSong().equals(song.getIdSong())) {
                    songs.get(index).setSelected(false);
                    if (adapter != null) adapter.notifyDataSetChanged();
                    break;
                }

            }

        }
    }

    @Override
    public void onSongChanged(Enity_SongsMusicStruct song) {
        new SelectionUpdateTask(this).execute();
    }

    public void checkPermissionSafely(boolean isGranted) {
        try {
            // Any exception, such as a NullPointerException when the adapter does not exist yet,
            // is printed rather than passed to the caller.
            onPermissionChecked(isGranted);


        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void onPermissionChecked(boolean isGranted) {


        // Both conditions must hold to pass true. For example, with permission granted but no
        // network, refreshPlaybackState(false) runs refreshAd.
        if (AudioUtils.isNetworkAvailable(context) && isGranted) {


            refreshPlaybackState(true);
        } else {
            refreshPlaybackState(false);


        }
    }

    public void playSongs(ArrayList<Enity_SongsMusicStruct> songs, int position) {

        // A running service takes the playlist directly. Otherwise the service is started with the
        // tab name and position, and the list follows 200 ms later.
        if (Service_MusicPlayer.getInstance() != null) {
            Service_MusicPlayer.getInstance().setPlaylist(songs, position);
        } else {
            try {
                Intent serviceIntent = new Intent(context, Service_MusicPlayer.class);
                serviceIntent.putExtra("TAB", "TAB_SONG");
                serviceIntent.putExtra("SONG_POSITION", position);
                context.startService(serviceIntent);

                // Hand the playlist over once the service has had time to start
                new Handler().postDelayed(new TracksPlayRunnable(this, songs, position), 200);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }


    }

    public void selectSong(Enity_SongsMusicStruct song) {
        // Plays the first song whose id matches. An unknown song does nothing, and an empty or
        // null list shows a toast.
        if (songs != null && songs.size() > 0) {
            for (int index = 0; index < songs.size(); index++) {
                if (songs.get(index).getIdSong().equals(song.getIdSong())) {
                    songs.get(index).setSelected(true);
                    playSongs(songs, index);
                    break;
                }

            }

        } else {
            Toast.makeText(getActivity(), getContext().getResources().getString(R.string.no_song_inlist), Toast.LENGTH_SHORT).show();
        }
    }



}
