package com.pelnotra.s9musicplayer.s9music.mp3player.screen_ui;

import android.app.Activity;

import com.pelnotra.s9musicplayer.s9music.mp3player.util.AdManager;
import com.pelnotra.s9musicplayer.s9music.mp3player.util.PlaybackCallback;
import com.pelnotra.s9musicplayer.s9music.mp3player.util.SongInfo;

import java.util.ArrayList;

class MainCallbacksB implements PlaybackCallback {
    final MainActivity activity;

    MainCallbacksB(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlaybackReset() {
        AdManager.preload(activity, "");
    }

    @Override
    public void onSongSelected(Activity activity1, String s, boolean flag) {
        activity.refreshContentFragment();
    }

    @Override
    public void onSongsLoaded(ArrayList<SongInfo> items) {
    }
}
