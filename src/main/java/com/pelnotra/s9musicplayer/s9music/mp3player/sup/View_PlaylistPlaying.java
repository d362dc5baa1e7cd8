/*
 * Shared overlay view that lists a playlist and plays the tapped song through the music service.
 * getOrCreate inflates one instance and keeps it in a static field until release().
 * onFinishInflate then builds its RecyclerView, adapter and swipe-close listener. show() attaches
 * the view to a parent and copies in the songs, hide() detaches it and runs the hide callback, and
 * the SongListener methods redraw the rows when playback changes. Touch state and swipe closes go
 * to touchListener, which the owner sets.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.sup;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.pelnotra.s9musicplayer.s9music.mp3player.R;
import com.pelnotra.s9musicplayer.s9music.mp3player.adapter.SongsAdapter;
import com.pelnotra.s9musicplayer.s9music.mp3player.callbacks.SongListener;
import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_SongsMusicStruct;
import com.pelnotra.s9musicplayer.s9music.mp3player.ui_service.Service_MusicPlayer;

import java.util.ArrayList;

public class View_PlaylistPlaying extends RelativeLayout
        implements SongListener {

    /**
     * Single shared instance. getOrCreate reuses it for every later context and root until
     * release() clears it.
     */
    private static View_PlaylistPlaying instance;

    private SongsAdapter songsAdapter;

    /**
     * List created in initViews and given to the adapter. show() refills it in place rather than
     * replacing it, and refreshList hands the same list to the adapter again.
     */
    ArrayList<Enity_SongsMusicStruct> songs;

    private RecycleView_SwipeToLeftClose songsRecycler;

    private ViewGroup parentView;

    private boolean showing = false;

    private int selectedPosition = -1;

    private PlaylistHideCallback hideCallback;



    private boolean touching = false;

    /**
     * Package-visible so PlaylistSwipeCloseHandler can forward swipe closes to it.
     */
    PlaylistTouchListener touchListener;



    public View_PlaylistPlaying(Context context) {
        super(context);
    }

    public View_PlaylistPlaying(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(PlaylistHideCallback callback){
        hideCallback = callback;
    }

    public View_PlaylistPlaying(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setTouchListener(PlaylistTouchListener listener){
        touchListener = listener;
    }

    /**
     * Inflates with attachToRoot false, so root only supplies layout params and show() adds the
     * view later. Later calls return the cached view whatever context or root they pass.
     */
    public static View_PlaylistPlaying getOrCreate(Context context, ViewGroup root){
        if(instance == null) {
            instance = (View_PlaylistPlaying) LayoutInflater.from(context).inflate(R.layout.view_playing_playlist, root, false);
        }
        return instance;
    }

    /**
     * Runs from onFinishInflate, so songs and songsAdapter stay null until inflation finishes.
     * show(), onSongStarted and onSongPaused use them without checks and need that to have
     * happened.
     */
    private void initViews(){
        songsRecycler = findViewById(R.id.rcv_fragment_playing_playlist__songs);
        songs = new ArrayList<>();
        songsAdapter = new SongsAdapter(getContext(), true, true, songs);
        songsAdapter.setListener(new PlaylistSongClickHandler(this));
        songsRecycler.setAdapter(songsAdapter);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());

        manager.setOrientation(LinearLayoutManager.VERTICAL);

        songsRecycler.setLayoutManager(manager);

        songsRecycler.setCloseListener(new PlaylistSwipeCloseHandler(this));
    }

    /**
     * Marks the view as showing before the adapter is updated. Only hide() clears the flag.
     */
    private void refreshList(){
        showing = true;
        songsAdapter.updateSongs(songs);
        songsAdapter.notifyDataSetChanged();
    }

    public static View_PlaylistPlaying getInstance(){
        return instance;
    }



    /**
     * Removal errors are printed and ignored so the hide callback still runs.
     */
    public void hide(){
        showing = false;

        try {
            if (parentView != null) parentView.removeView(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (hideCallback != null) hideCallback.onHide();
    }


    /**
     * Each playback callback just redraws all rows. This one and the stopped, completed and
     * resumed ones skip the redraw when the list is empty.
     */
    @Override
    public void onSongChanged(Enity_SongsMusicStruct song) {
        if(songs != null && songs.size() > 0) {
            if(songsAdapter != null) {
                songsAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * With a live service the list goes straight to it. Otherwise the service is started with the
     * position in the intent, and DelayedSongPlayer tries the hand-off 200 ms later on a Handler
     * bound to the calling thread's looper.
     */
    public void playSongAt(ArrayList<Enity_SongsMusicStruct> list, int position){
        if(Service_MusicPlayer.getInstance() != null) {
            Service_MusicPlayer.getInstance().setPlaylist(list, position);
        } else {
            try {
                Intent intent = new Intent(getContext(), Service_MusicPlayer.class);
                intent.putExtra("TAB", "TAB_SONG");
                intent.putExtra("SONG_POSITION", position);
                getContext().startService(intent);

                // give the service time to start before handing it the playlist
                new Handler().postDelayed(new DelayedSongPlayer(this, list, position), 200);
            } catch (Exception e) {

            }
        }
    }

    /**
     * If addView throws IllegalStateException, as Android does when the view already has a parent,
     * the view is hidden through the old parentView and show runs again with the same arguments.
     */
    public void show(ArrayList<Enity_SongsMusicStruct> list, String name, ViewGroup parent){
        // parentView is replaced only after addView, so hide() in the handler below removes the
        // view from the parent that still holds it.
        try {
            parent.addView(this);
            this.parentView = parent;
            this.songs.clear();
            this.songs.addAll(list);
            refreshList();

        } catch (IllegalStateException e) {
            hide();
            show(list, name, parent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the static instance so the next getOrCreate inflates a new view. It does not remove
     * this view from its parent.
     */
    public void release(){
        parentView = null;
        instance = null;
    }

    /**
     * Unlike the guarded callbacks, started and paused call the adapter even when the list is
     * empty.
     */
    @Override
    public void onSongStarted(Enity_SongsMusicStruct song) {
        songsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSongPaused(Enity_SongsMusicStruct song) {
        songsAdapter.notifyDataSetChanged();
    }

    public boolean isShowing(){
        return showing;
    }

    @Override
    public void onSongStopped(Enity_SongsMusicStruct song) {
        if(songs != null && songs.size() > 0) {
            if(songsAdapter != null) {
                songsAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Reports the touch state to touchListener on every event, including moves, which repeat the
     * current true value, before normal dispatch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
            {
                touching = true;
            }break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                break;
            default:
                break;
        }

        if (this.touchListener != null) {
            this.touchListener.onTouchStateChanged(touching);
        }

        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onSongCompleted(Enity_SongsMusicStruct song) {
        if(songs != null && songs.size() > 0) {
            if(songsAdapter != null) {
                songsAdapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    public void onSongResumed(Enity_SongsMusicStruct song) {
        if(songs != null && songs.size() > 0) {
            if(songsAdapter != null) {
                songsAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Child views exist only after inflation, so initViews must run here rather than in a
     * constructor.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        initViews();

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return super.onInterceptTouchEvent(event);
    }
}
