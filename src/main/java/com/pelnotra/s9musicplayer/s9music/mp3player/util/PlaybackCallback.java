package com.pelnotra.s9musicplayer.s9music.mp3player.util;

import android.app.Activity;

import java.util.ArrayList;

/**
 * Reports ad results to the activity that called AdManager.init.
 */
public interface PlaybackCallback {
    /**
     * The start-up placement Config.pra() has loaded or failed.
     */
    void onPlaybackReset();

    /**
     * The ad for placementId has closed (shown true) or could not be shown (false).
     */
    void onSongSelected(Activity activity, String placementId, boolean shown);

    /**
     * The remote list of apps has been read.
     */
    void onSongsLoaded(ArrayList<SongInfo> items);
}
