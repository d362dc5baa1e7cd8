/*
 * Lists saved playlists from PlaylistRepository and handles taps, play, long-press delete and
 * refresh requests. onCreateView resets playlists, builds the views around the empty list, then
 * starts a load whose callback replaces the package-private playlists field, updates
 * playlistAdapter and toggles emptyLayout. A tap or "more" stores selectedPlaylist and
 * selectedPosition for openPlaylistDetail, which passes them to a new DetailFragment. Play hands
 * the playlist's songs to Service_MusicPlayer, starting the service first if needed, and a long
 * press opens a dialog whose DeletePlaylistListener edits the same list.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.Config;
import com.pelnotra.s9musicplayer.s9music.mp3player.R;
import com.pelnotra.s9musicplayer.s9music.mp3player.adapter.PlaylistAdapter;
import com.pelnotra.s9musicplayer.s9music.mp3player.adapter.PlaylistListener;
import com.pelnotra.s9musicplayer.s9music.mp3player.callbacks.TabAttachListener;
import com.pelnotra.s9musicplayer.s9music.mp3player.constants.PlayerSettings;
import com.pelnotra.s9musicplayer.s9music.mp3player.data.PlaylistRepository;
import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_Playlist;
import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_SongsMusicStruct;
import com.pelnotra.s9musicplayer.s9music.mp3player.ui_service.Service_MusicPlayer;
import com.pelnotra.s9musicplayer.s9music.mp3player.util.AudioUtils;

import java.util.ArrayList;

public class PlaylistFragment extends Fragment implements PlaylistListener {

    private RecyclerView recyclerView;

    /**
     * Shared with the load callbacks and DeletePlaylistListener, which replace or edit it and pass
     * it back to playlistAdapter.
     */
    ArrayList<Enity_Playlist> playlists = new ArrayList<>();

    PlaylistAdapter playlistAdapter;
    /**
     * Visible while the list holds four or fewer entries and gone above that; initViews, both load
     * callbacks and DeletePlaylistListener all apply this rule.
     */
    RelativeLayout emptyLayout;

    private PlaylistFragmentListener listener;
    /**
     * Set together with selectedPosition by onItemClicked and onMoreClicked; openPlaylistDetail
     * does nothing while this is null.
     */
    private Enity_Playlist selectedPlaylist;
    private int selectedPosition;

    private View rootView;
    /**
     * Used only by onCreateClicked; with none set, that tap does nothing.
     */
    private PlaylistRefreshListener refreshListener;

    /**
     * Sent under "INDEXT_TAB_FRG"; FolderFragment sends 6 under the same key.
     */
    private static final int INDEX_TAB_FRG = 7;

    /**
     * The host context must implement TabAttachListener, or this cast throws ClassCastException when the
     * fragment attaches.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        TabAttachListener attachListener = (TabAttachListener) context;
        attachListener.onTabAttached();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.layout_tab_playlists, container, false);

        // A fresh empty list is set before initViews, so a recreated view starts with zero rows
        // and a visible empty layout (0 <= 4) until the load callback replaces the list.
        playlists = new ArrayList<>();
        initViews();
        PlaylistRepository.loadPlaylists(getContext(), true,
                new PlaylistsLoadedCallback(this));
        Config.cc();
        return rootView;
    }



    private void initViews() {
        recyclerView = rootView.findViewById(R.id.rcv_fragment_playlist__playlists);
        // Tells RecyclerView that its own size does not depend on adapter content, so it need not
        // re-measure itself when items change.
        recyclerView.setHasFixedSize(true);
        emptyLayout = rootView.findViewById(R.id.rll_fragment_playlist__no_playlist);
        playlistAdapter = new PlaylistAdapter(getActivity());
        playlistAdapter.setPlaylists(playlists);
        emptyLayout.setVisibility(playlists.size() <= 4 ? View.VISIBLE : View.GONE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        // Routes the adapter's row events to this fragment's PlaylistListener methods.
        this.playlistAdapter.setListener(this);
        recyclerView.setAdapter(this.playlistAdapter);
    }

    @Override
    public void onCreateClicked() {
        if (refreshListener != null)
            refreshListener.refresh();
    }

    /**
     * position indexes playlists. When AudioUtils.isNetworkAvailable is true, only the title
     * change is reported; otherwise the detail opens directly.
     */
    @Override
    public void onItemClicked(int position) {
        selectedPlaylist = playlists.get(position);
        selectedPosition = position;

        if(AudioUtils.isNetworkAvailable(getContext())){
            if(listener!=null){
                listener.onTitleChanged("PlaylistEnity");
            }

        }else{
            openPlaylistDetail();
        }
    }

    public void setListener(PlaylistFragmentListener listener) {
        this.listener = listener;
    }

    public void setRefreshListener(PlaylistRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    /**
     * A null or empty song list does nothing. Because startService returns before the service is
     * created, the songs are handed over 200 ms later by PlaySongsRunnable, which only succeeds if
     * the instance exists by then.
     */
    @Override
    public void onPlayClicked(Enity_Playlist playlist) {
        ArrayList<Enity_SongsMusicStruct> songs = playlist.getmMusicStructArrayList();
        if (songs != null && songs.size() > 0) {
            if (Service_MusicPlayer.getInstance() != null) {
                Service_MusicPlayer.getInstance().setPlaylist(songs, 0);
            }else{
                try {
                    Intent i = new Intent(getContext(), Service_MusicPlayer.class);
                    i.putExtra("TAB", "DETAIL_PLAYLIST");
                    i.putExtra("SONG_POSITION", 0);
                    i.putExtra("NAME_PLAYLIST",playlist.getName());
                    getContext().startService(i);

                    // The no-argument Handler uses the current thread's Looper, here the UI thread
                    // that delivered the click.
                    new Handler().postDelayed(new PlaySongsRunnable(this, songs), 200);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Same as onItemClicked, but the adapter passes the playlist object along with its position.
     */
    @Override
    public void onMoreClicked(Enity_Playlist playlist, int position) {
        selectedPlaylist = playlist;
        selectedPosition = position;

        if(AudioUtils.isNetworkAvailable(getContext())){
            if(listener!=null){
                listener.onTitleChanged("PlaylistEnity");
            }

        }else{
            openPlaylistDetail();
        }
    }

    /**
     * Same transaction as FolderFragment.openFolderDetail, with the playlist under "PLAYLIST" and
     * its position under "positionClick". If getting the manager throws, the transaction stays
     * null and each null check skips its step, so nothing is committed, but the tag is still
     * recorded and the listener still notified.
     */
    public void openPlaylistDetail() {
        if(selectedPlaylist!=null){

            try {
                DetailFragment fragment =null;
                Fragment currFragment =null;

                fragment = new DetailFragment();
                Bundle b = new Bundle();
                b.putParcelable("PLAYLIST", selectedPlaylist);
                b.putInt("positionClick",selectedPosition);
                b.putInt("INDEXT_TAB_FRG",INDEX_TAB_FRG);
                fragment.setArguments(b);


                FragmentTransaction fragmentTransaction =null;
                FragmentManager mFragmentManager =null;
                // getActivity() is null once the fragment is detached; the resulting exception is
                // caught here.
                try {
                    mFragmentManager =  getActivity().getSupportFragmentManager();

                    fragmentTransaction =  mFragmentManager.beginTransaction();

                    currFragment = mFragmentManager.findFragmentByTag("FRG_DETAIL_ITEM");
                }catch (Exception ex){
                    ex.printStackTrace();
                }


                if(currFragment!=null){
                    fragmentTransaction.remove(currFragment);
                }

                if(fragmentTransaction!=null)
                    fragmentTransaction.setCustomAnimations(R.anim.anim_in_from_left, R.anim.anim_out_to_right_style1);
                // The fragment was created above and was never added, so add runs whenever a
                // transaction exists.
                if(!fragment.isAdded() && fragmentTransaction!=null) {
                    fragmentTransaction.add(R.id.main_content, fragment, "FRG_DETAIL_ITEM");
                }

                Fragment rootFrgm = null;
                if(mFragmentManager!=null)
                    rootFrgm = mFragmentManager.findFragmentByTag("FRG_CONTENT");

                if(rootFrgm!=null && fragmentTransaction!=null){
                    fragmentTransaction.hide(rootFrgm);
                }
                if(fragmentTransaction!=null)
                    fragmentTransaction.show(fragment);

                if(fragmentTransaction!=null){
                    fragmentTransaction.commitAllowingStateLoss();
                }


                PlayerSettings.currentFragmentTag = "FRG_DETAIL_ITEM";
                if(listener!=null){
                    listener.onFragmentOpened(fragment);
                }

            }catch (Exception ex){
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onItemLongClicked(int position) {
        showDeleteDialog(position);
    }

    /**
     * position is fixed when the dialog is built; confirming deletes whichever playlist is at that
     * index in the list at that moment.
     */
    private void showDeleteDialog(int position) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity(), R.style.AppThemeAlerDialog);
        alertDialogBuilder.setMessage(getResources().getString(R.string.delete_playlist));
        alertDialogBuilder.setPositiveButton(getResources().getString(R.string.yes), new DeletePlaylistListener(this, position));
        alertDialogBuilder.setNegativeButton(getResources().getString(R.string.cancel), new CancelDialogListener(this));
        alertDialogBuilder.show();
    }

    /**
     * Queries the repository again; PlaylistsReloadCallback applies the result with the same steps
     * as the first load.
     */
    public void reloadPlaylists(){
        PlaylistRepository.loadPlaylists(getContext(), true,
                new PlaylistsReloadCallback(this));
    }


    @Override
    public void onPause() {
        super.onPause();
    }


    /**
     * Redraws the rows and clears the adapter's header holder without reloading data; before
     * onCreateView the adapter is null and nothing happens.
     */
    public void refreshAdapter() {
        if (playlistAdapter != null) {
            playlistAdapter.clearHeaderHolder();
            playlistAdapter.notifyDataSetChanged();
        }
    }
}
