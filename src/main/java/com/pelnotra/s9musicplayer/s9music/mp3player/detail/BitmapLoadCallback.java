/*
 * Applies loaded album art to PlayingFragment's player controls. When no art was found, it starts
 * a 300x300 decode of the background drawable, and that result reaches the controls through
 * BitmapCallback.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.pelnotra.s9musicplayer.s9music.mp3player.R;
import com.pelnotra.s9musicplayer.s9music.mp3player.artwork.ResourceBitmapTask;

class BitmapLoadCallback
		implements com.pelnotra.s9musicplayer.s9music.mp3player.artwork.AlbumArtCallback {
	final PlayingFragment outer;

	BitmapLoadCallback(PlayingFragment playingfragment) {

		this.outer = playingfragment;

	}

	@Override

	public void onAlbumArtReady(Bitmap bitmap) {
		Resources resources;
		// Skipped if the fragment was detached while the art loaded, since getResources and
		// playerControls need a host.
		if (outer.isAdded()) {

			if (bitmap != null) {

				outer.playerControls.setArtwork(bitmap);

			} else

			{

				// No album art: fall back to the app background image
				resources = outer.getResources();

				if (outer.isAdded()) {

					try {

						(new ResourceBitmapTask(

								resources, R.drawable.background_app,

								300,

								300,

								new BitmapCallback(this))

						)

								.execute(new String[0]);

					} catch (Exception exception) {

						// A failure to start the task is only logged, and the artwork stays
						// unchanged.
						exception.printStackTrace();

					}

				}

			}

		}

	}

}
