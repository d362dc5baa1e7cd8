/*
 * Contract through which the player side reaches its host; implementations decide how each request
 * is handled.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

import android.graphics.Bitmap;

/**
 * Callbacks the player uses to reach its host: playback and equalizer requests, touch state and bitmap.
 */
public interface PlayerHostListener {
	void onPlaybackRequested();
	void onEqualizerRequested();
	void setTouched(boolean isTouched);
	void setArtwork(Bitmap bitmap);
}
