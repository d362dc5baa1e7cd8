/*
 * Sets the decoded fallback artwork on the player controls, unless the fragment is no longer added
 * or the decode returned null.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

import android.graphics.Bitmap;

import com.pelnotra.s9musicplayer.s9music.mp3player.artwork.ResourceBitmapCallback;

class FallbackArtLoadCallback implements ResourceBitmapCallback {
	final FallbackArtCallback outer;

	FallbackArtLoadCallback(FallbackArtCallback callback) {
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
