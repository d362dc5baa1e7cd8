/*
 * Receives the fallback background bitmap that BitmapLoadCallback requested and sets it as the
 * playing screen's artwork, but only while the fragment is still attached and the bitmap is
 * non-null.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

import android.graphics.Bitmap;

import com.pelnotra.s9musicplayer.s9music.mp3player.artwork.ResourceBitmapCallback;

class BitmapCallback
		implements ResourceBitmapCallback {
	final BitmapLoadCallback outer;

	BitmapCallback(BitmapLoadCallback bitmaploadcallback) {

		this.outer = bitmaploadcallback;

	}

	@Override

	public void onResourceBitmapReady(Bitmap bitmap) {

		if (outer.outer.isAdded())

		{

			if (bitmap != null)

			{

				outer.outer.playerControls.setArtwork(bitmap);

			}

		}

	}

}
