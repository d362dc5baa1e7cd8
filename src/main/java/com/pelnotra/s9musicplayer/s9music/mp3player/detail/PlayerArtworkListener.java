package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

import android.graphics.Bitmap;

/**
 * Callbacks the player uses to drive the artwork view: shown or hidden, touch state and bitmap.
 */
public interface PlayerArtworkListener {
	void onPlayerShown();
	void onPlayerHidden();
	void setTouched(boolean isTouched);
	void setArtwork(Bitmap bitmap);
}
