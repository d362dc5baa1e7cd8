/*
 * Sets the decoded default artwork on the player controls, unless the fragment is no longer added
 * or the decode returned null.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

import android.graphics.Bitmap;

import com.pelnotra.s9musicplayer.s9music.mp3player.artwork.ResourceBitmapCallback;

class DefaultArtLoadCallback implements ResourceBitmapCallback {
	final DefaultArtCallback outer;

	DefaultArtLoadCallback(DefaultArtCallback callback) {
		outer = callback;
	}

	@Override
	public void onResourceBitmapReady(Bitmap bitmap) {
		if (!outer.owner.isAdded()) {
			return;
		}

		if (bitmap != null) {
			outer.owner.playerControls.setArtwork(bitmap);
		}
	}
}
