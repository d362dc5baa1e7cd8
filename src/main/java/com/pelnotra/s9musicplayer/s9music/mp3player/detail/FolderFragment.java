/*
 * Shows the music folders loaded by MediaHelper in a vertical list and reacts to taps and play
 * requests on them. onCreateView inflates the layout, sets up the RecyclerView and starts the
 * folder load; FoldersLoadedCallback then fills the package-private fields and attaches the
 * adapter. A tap stores the folder in selectedFolder, which openFolderDetail puts into a new
 * DetailFragment that replaces any earlier detail screen. Playing a folder loads its songs and
 * either hands them to the running Service_MusicPlayer or starts the service through
 * FolderSongsStartCallback.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

import android.content.Context;
import android.content.Intent;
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
import com.pelnotra.s9musicplayer.s9music.mp3player.adapter.FolderActionListener;
import com.pelnotra.s9musicplayer.s9music.mp3player.adapter.FolderListAdapter;
import com.pelnotra.s9musicplayer.s9music.mp3player.adapter.TracksAdapter;
import com.pelnotra.s9musicplayer.s9music.mp3player.callbacks.AlbumListener;
import com.pelnotra.s9musicplayer.s9music.mp3player.callbacks.TabAttachListener;
import com.pelnotra.s9musicplayer.s9music.mp3player.constants.PlayerSettings;
import com.pelnotra.s9musicplayer.s9music.mp3player.data.MediaHelper;
import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_FolderMusicStruct;
import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_SongsMusicStruct;
import com.pelnotra.s9musicplayer.s9music.mp3player.screen_ui.MainActivity;
import com.pelnotra.s9musicplayer.s9music.mp3player.ui_service.Service_MusicPlayer;
import com.pelnotra.s9musicplayer.s9music.mp3player.util.AudioUtils;

import java.util.ArrayList;

public class FolderFragment extends Fragment implements FolderActionListener {

    /**
     * Package-private so FoldersLoadedCallback can set them; folders stays null until that
     * callback runs, which is also when the adapter is attached, so no row can be tapped before it
     * exists.
     */
    RecyclerView recyclerView;
    FolderListAdapter folderAdapter;
    ArrayList<Enity_FolderMusicStruct> folders;

    ArrayList<Enity_SongsMusicStruct> songs;
    TracksAdapter songAdapter;

    private View rootView;

    /**
     * The context cast in onAttach; openFolderDetail calls onAlbumStarted on it before building
     * the transaction.
     */
    private AlbumListener host;
    private FolderFragmentListener listener;
    /**
     * Set by onItemClick and onFolderClick and read by openFolderDetail, which stores it under
     * "FOLDER"; if openFolderDetail runs first, the bundle holds null.
     */
    private Enity_FolderMusicStruct selectedFolder;

    /**
     * Sent under the key "INDEXT_TAB_FRG", spelled exactly so; PlaylistFragment sends 7 under the
     * same key.
     */
    private static final int INDEX_TAB_FRG = 6;

    /**
     * The host context must implement both TabAttachListener and AlbumListener, or these casts throw
     * ClassCastException when the fragment attaches.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        TabAttachListener attachListener = (TabAttachListener) context;
        attachListener.onTabAttached();
        attachListener.onTabAttached();
        this.host = (AlbumListener) context;
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        this.rootView = inflater.inflate(R.layout.fragment_folder_layout, container, false);
        // recyclerView must exist before loadFolders, because FoldersLoadedCallback calls
        // setAdapter on it.
        initRecyclerView();
        loadFolders();
        Config.cc();
        return this.rootView;
    }

    private void loadFolders() {
        // The adapter is created before the load starts, since the callback calls setFolders and
        // setActionListener on this instance.
        folderAdapter = new FolderListAdapter(getContext());
        MediaHelper.loadFolders(getContext(), new FoldersLoadedCallback(this));
    }

    private void initRecyclerView() {
        recyclerView = rootView.findViewById(R.id.rcv_fragment_folder);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getContext());
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
    }

    /**
     * Builds a DetailFragment for selectedFolder and, in one transaction, removes any fragment
     * tagged FRG_DETAIL_ITEM, adds the new one to main_content under that tag, hides FRG_CONTENT
     * and shows the new one. Nothing happens when MainActivity.getInstance() is null.
     */
    public void openFolderDetail() {
        if(MainActivity.getInstance()==null) return;

        DetailFragment fragment = null;
        Fragment currFragment = null;
        fragment = new DetailFragment();
        Bundle b = new Bundle();
        b.putParcelable("FOLDER", selectedFolder);
        b.putInt("INDEXT_TAB_FRG", INDEX_TAB_FRG);
        fragment.setArguments(b);

        host.onAlbumStarted();


        FragmentTransaction fragmentTransaction =null;
       FragmentManager mFragmentManager =  getActivity().getSupportFragmentManager();

        fragmentTransaction =  mFragmentManager.beginTransaction();

        // Removing the old detail fragment in the same transaction that adds the new one keeps at
        // most one fragment under the tag, so later lookups by tag find the new one.
        currFragment = mFragmentManager.findFragmentByTag("FRG_DETAIL_ITEM");

        if(currFragment!=null){
            fragmentTransaction.remove(currFragment);
        }

        if(fragmentTransaction!=null)
            fragmentTransaction.setCustomAnimations(R.anim.anim_in_from_left, R.anim.anim_out_to_right_style1);
        // The fragment was created a few lines above, so isAdded is false and add runs whenever a
        // transaction exists.
        if(!fragment.isAdded() && fragmentTransaction!=null) {
            fragmentTransaction.add(R.id.main_content, fragment, "FRG_DETAIL_ITEM");
        }

        // FRG_CONTENT is hidden rather than removed, so it keeps its views and state and can be
        // shown again.
        Fragment rootFrgmAlbum  = mFragmentManager.findFragmentByTag("FRG_CONTENT");

        if(rootFrgmAlbum!=null && fragmentTransaction!=null){
            fragmentTransaction.hide(rootFrgmAlbum);
        }
        if(fragmentTransaction!=null) {
            fragmentTransaction.show(fragment);
        }

        if(fragmentTransaction!=null){
            // commitAllowingStateLoss does not throw when the activity has already saved its
            // state; in that case the change may be lost if the activity is restored.
            fragmentTransaction.commitAllowingStateLoss();
        }

        // Shared static value that records which screen is now in front.
        PlayerSettings.currentFragmentTag = "FRG_DETAIL_ITEM";

        if(listener!=null){
            listener.onFragmentOpened(fragment);
        }



    }


    /**
     * position indexes folders, the same list given to the adapter. When
     * AudioUtils.isNetworkAvailable is true, only the title change is reported and the detail is
     * not opened here; otherwise openFolderDetail runs directly.
     */
    @Override
    public void onItemClick(int position) {

        if(MainActivity.getInstance()==null) return;
        this.selectedFolder = folders.get(position);
        if(AudioUtils.isNetworkAvailable(getContext())) {

            if(this.listener!=null){
                this.listener.onTitleChanged("Folder");
            }


        }else{
            openFolderDetail();
        }

    }

    /**
     * With no listener set, title changes and opened detail fragments are not reported.
     */
    public void setListener(FolderFragmentListener listener) {
        this.listener = listener;
    }

    /**
     * Same branching as onItemClick, but the adapter passes the folder object instead of its
     * position.
     */
    @Override
    public void onFolderClick(Enity_FolderMusicStruct folder) {

        if(MainActivity.getInstance()==null) return;
       this.selectedFolder= folder;
        if(AudioUtils.isNetworkAvailable(getContext())){
            if(listener!=null){
                listener.onTitleChanged("Folder");
            }
        }else{
            openFolderDetail();
        }
    }



    /**
     * If the service instance exists, the songs go straight to it through PlaySongsCallback.
     * Otherwise a start intent with TAB "DETAIL_FOLDER" and SONG_POSITION 0 is built here, and
     * FolderSongsStartCallback adds the folder name and starts the service only after the songs
     * have loaded.
     */
    @Override
    public void onFolderPlay(Enity_FolderMusicStruct folder) {

        if(Service_MusicPlayer.getInstance()!=null){
            MediaHelper.loadFolderSongs(getContext(), folder.getNameFolder(),
                    new PlaySongsCallback(this));


        }else {
            try {
                Intent i = new Intent(getContext(), Service_MusicPlayer.class);
                i.putExtra("TAB", "DETAIL_FOLDER");
                i.putExtra("SONG_POSITION", 0);
                MediaHelper.loadFolderSongs(getContext(), folder.getNameFolder(),
                        new FolderSongsStartCallback(this, i, folder));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
