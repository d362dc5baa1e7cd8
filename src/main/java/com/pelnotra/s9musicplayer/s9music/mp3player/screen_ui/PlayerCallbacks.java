/*
 * Routes the player screen's host callbacks to the main activity. Artwork goes to the background,
 * playback requests refresh the content fragment, equalizer requests open the equalizer, and the
 * touch flag is passed to the sliding layout's playlist touch handling.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.screen_ui;

import android.graphics.Bitmap;

import com.pelnotra.s9musicplayer.s9music.mp3player.detail.PlayerHostListener;

class PlayerCallbacks implements PlayerHostListener {
    final MainActivity activity;

    PlayerCallbacks(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setArtwork(Bitmap bitmap) {
        activity.setBackgroundImage(bitmap);
    }

    @Override
    public void onPlaybackRequested() {
        activity.contentFragment.refresh();
    }

    @Override
    public void onEqualizerRequested() {
        activity.showEqualizer();
    }

    @Override
    public void setTouched(boolean flag) {
        activity.slidingLayout.setTouchPlaylistView(flag);
    }
}
