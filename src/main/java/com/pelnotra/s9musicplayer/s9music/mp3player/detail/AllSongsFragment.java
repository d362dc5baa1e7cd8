/*
 * Shows every song on the device in a list that can be swiped closed, in one of two modes chosen
 * through the constructor. In select mode a search field filters the adapter as the user types,
 * and the list scrolls to the song given as initialSongId. In the other mode a done button passes
 * the adapter's checked songs and initialSongId to the SongPickListener callback. onViewCreated
 * runs setupViews before loadSongs, because loading and filtering use the recycler view and search
 * field that setupViews creates. The back button and a swipe close both hide the keyboard when the
 * search field is showing and post onBackPressed 100 ms later.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.Config;
import com.pelnotra.s9musicplayer.s9music.mp3player.R;
import com.pelnotra.s9musicplayer.s9music.mp3player.detail.SongSelectListener;
import com.pelnotra.s9musicplayer.s9music.mp3player.adapter.SongsAdapter;
import com.pelnotra.s9musicplayer.s9music.mp3player.cus_view.CusotmView_TextViewLatoRegular;
import com.pelnotra.s9musicplayer.s9music.mp3player.cus_view.CustomView_EditTextLightItalic;
import com.pelnotra.s9musicplayer.s9music.mp3player.data.MediaHelper;
import com.pelnotra.s9musicplayer.s9music.mp3player.data.SongsLoadListener;
import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_SongsMusicStruct;
import com.pelnotra.s9musicplayer.s9music.mp3player.screen_ui.MainActivity;
import com.pelnotra.s9musicplayer.s9music.mp3player.sup.RecycleView_SwipeToLeftClose;
import com.pelnotra.s9musicplayer.s9music.mp3player.sup.SwipeCloseListener;
import com.pelnotra.s9musicplayer.s9music.mp3player.ui_service.Service_MusicPlayer;
import com.pelnotra.s9musicplayer.s9music.mp3player.util.ClickThrottle;

import java.util.ArrayList;

@SuppressLint("ValidFragment")
public class AllSongsFragment extends Fragment implements
        TextWatcher, View.OnClickListener,
        SwipeCloseListener {

    /**
     * Created in loadSongs; filterSongs and the done button both use it, so neither works before
     * onViewCreated has run.
     */
    public SongsAdapter songsAdapter;
    /**
     * Holds the full, unfiltered list from the loader; filterSongs puts the adapter back on this
     * list when the query is cleared.
     */
    ArrayList<Enity_SongsMusicStruct> songs;
    boolean selectMode = false;
    SongPickListener callback;
    RecycleView_SwipeToLeftClose recyclerView;
    CustomView_EditTextLightItalic searchEditText;
    private View rootView;
    private Context context;
    /**
     * With the default -1, the select-mode scroll goes to position 0 unless some song has id -1.
     */
    private long initialSongId = -1;
    private ImageView backgroundView;
    int selectedPosition = -1;

    /**
     * Default empty constructor
     **/
    public AllSongsFragment() {
    }

    /**
     * Creates the fragment with the given mode and song id
     *
     * @param selectMode    whether the search field is shown instead of the done button
     * @param initialSongId song id handed to the callback when done is pressed
     */

    public AllSongsFragment(boolean selectMode, long initialSongId) {
        this.selectMode = selectMode;
        this.initialSongId = initialSongId;
    }

    /**
     * This method loads the all song list
     */
    private void loadSongs() {
        // Each call makes a fresh empty list and adapter; the adapter is attached to the recycler
        // only once songs arrive.
        songs = new ArrayList<>();
        songsAdapter = new SongsAdapter(getActivity(), selectMode, false, songs);

        // Refreshes the adapter half a second after setup, whether or not loading has finished.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                songsAdapter.notifyDataSetChanged();
            }
        }, 500);
        // SongSelectListener receives this fragment, so row events lead back into it.
        songsAdapter.setListener(new SongSelectListener(this));

        // The loader's list replaces songs; a null list leaves the adapter and the recycler
        // untouched.
        MediaHelper.loadAllSongs(getActivity(), new SongsLoadListener() {
            @Override
            public void onSongsLoaded(ArrayList<Enity_SongsMusicStruct> list) {
                songs = list;
                if (songs != null) {
                    songsAdapter.updateSongs(songs);
                    // The adapter is attached only after updateSongs, so the first layout already
                    // sees the loaded list.
                    recyclerView.setAdapter(songsAdapter);
                    if (selectMode) {
                        // Starts at 0, so with no matching id the list scrolls to the top; a match
                        // at index 7 scrolls to row 7.
                        int position = 0;
                        for (Enity_SongsMusicStruct song : songs) {
                            if (song.getIdSong() == initialSongId) {
                                position = songs.indexOf(song);
                                break;
                            }
                        }
                        recyclerView.scrollToPosition(position);
                    }
                    songsAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * This method setup all the views
     */

    @SuppressLint("ClickableViewAccessibility")
    private void setupViews() {

        ImageView backButton = rootView.findViewById(R.id.img_frm_all_song__img_back);
        backgroundView = rootView.findViewById(R.id.img_frm_all_song__background_view2);
        CusotmView_TextViewLatoRegular doneText = rootView.findViewById(R.id.tv_frm_all_song__tv_done);
        searchEditText = rootView.findViewById(R.id.edt_frm_all_song__search_song);
        // The fragment is its own TextWatcher, and only afterTextChanged acts, running filterSongs
        // after every edit.
        searchEditText.addTextChangedListener(this);

        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done on the keyboard hides it and consumes the action; other actions return
                // false and get the default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null)
                        imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
                    return true;
                }
                return false;
            }
        });
        if (selectMode) {
            doneText.setVisibility(View.GONE);
            searchEditText.setVisibility(View.VISIBLE);
            // Focus moves to the search field 300 ms after setup, not at once.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    searchEditText.requestFocus();

                }
            }, 300);

        } else {
            doneText.setVisibility(View.VISIBLE);
            searchEditText.setVisibility(View.GONE);
        }
        recyclerView = rootView.findViewById(R.id.rcv_fragment_songs__songs);
        // Swiping the list away calls onSwipeClose on this fragment.
        recyclerView.setCloseListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);


        backButton.setOnClickListener(this);
        doneText.setOnClickListener(this);

    }

    /**
     * This method will filter the results according to the query
     */
    final void filterSongs() {

        String query = searchEditText.getText().toString();
        // An empty query restores the full list: the visible rows are cleared, updateSongs gets
        // the unfiltered songs and the adapter is attached again. Any other query goes through the
        // adapter's Filter.
        if (searchEditText.getText().toString().equals("")) {
            recyclerView.removeAllViews();
            songsAdapter.updateSongs(songs);
            recyclerView.setAdapter(songsAdapter);

        } else
            songsAdapter.getFilter().filter(query);

    }

    @Override
    public void onSwipeClose() {
        // The search field is visible only in select mode, so only that mode hides the keyboard
        // here.
        if (searchEditText.getVisibility() == View.VISIBLE) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null)
                imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
        }
        // Back is posted 100 ms later and skipped if the fragment has been detached by then,
        // because getActivity then returns null.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() != null)
                    getActivity().onBackPressed();
            }
        }, 100);
    }

    public void setCallback(SongPickListener listener) {
        this.callback = listener;
    }

    /**
     * A running service gets the playlist at once. Otherwise the service is started with
     * SONG_POSITION, and the playlist is handed to getInstance 200 ms later, or dropped if the service
     * is not up by then. This uses the context stored in onCreate.
     */
    public void playSongs(ArrayList<Enity_SongsMusicStruct> playlist, int songPosition) {
        if (Service_MusicPlayer.getInstance() != null) {
            Service_MusicPlayer.getInstance().setPlaylist(playlist, songPosition);
        } else {
            try {

                Intent service = new Intent(context, Service_MusicPlayer.class);
                service.putExtra("TAB", "TAB_SONG");
                service.putExtra("SONG_POSITION", songPosition);
                context.startService(service);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (Service_MusicPlayer.getInstance() != null)
                            Service_MusicPlayer.getInstance().setPlaylist(playlist, songPosition);
                    }
                }, 200);
            } catch (Exception ignored) {
                // A failure to start the service is printed and otherwise ignored, so the call
                // still returns normally.
                ignored.printStackTrace();
            }
        }
    }


    @Override
    public void afterTextChanged(Editable s) {
        // Also runs when an edit empties the field, which restores the full list.
        filterSongs();
    }


    public boolean isSelectMode() {
        return selectMode;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onClick(View v) {
        // Every click goes through ClickThrottle; a click it refuses does nothing at all.
        if (ClickThrottle.isClickAllowed()) {
            int i = v.getId();
            if (i == R.id.img_frm_all_song__img_back) {
                if (searchEditText.getVisibility() == View.VISIBLE) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null)
                        imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() != null)
                            getActivity().onBackPressed();
                    }
                }, 100);
            } else if (i == R.id.tv_frm_all_song__tv_done) {
                // Without a callback the done button does nothing; with one, the checked songs go
                // out together with initialSongId.
                if (callback != null) {
                    ArrayList<Enity_SongsMusicStruct> checkedSongs = songsAdapter.getCheckedSongs();
                    callback.onPlaylistChanged(checkedSongs, initialSongId);
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // playSongs starts the service with this context, so it relies on onCreate having run
        // first.
        context = getActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.all_track_fragment_layout, container, false);
        Config.cc();
        return rootView;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupViews must run first, because it creates recyclerView and the search field that
        // loadSongs' callback and the text watcher use.
        setupViews();
        loadSongs();

        // The background is taken from MainActivity only when both the activity instance and its
        // bitmap exist; otherwise the layout's own image stays.
        if (MainActivity.getInstance() != null && MainActivity.getInstance().getBackgroundBitmap() != null) {
            backgroundView.setImageBitmap(MainActivity.getInstance().getBackgroundBitmap());

        }
    }
}
