/*
 * Album art callback that sets a returned bitmap as the player's artwork. A null bitmap starts a
 * ResourceBitmapTask that decodes background_app at 300 by 300 for FallbackArtLoadCallback.
 * Results that arrive after the fragment is detached are dropped.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.pelnotra.s9musicplayer.s9music.mp3player.R;
import com.pelnotra.s9musicplayer.s9music.mp3player.artwork.AlbumArtCallback;
import com.pelnotra.s9musicplayer.s9music.mp3player.artwork.ResourceBitmapTask;

class FallbackArtCallback implements AlbumArtCallback {
	final PlayingFragment owner;

	FallbackArtCallback(PlayingFragment player) {
		owner = player;
	}

	@Override
	public void onAlbumArtReady(Bitmap bitmap) {
		if (!owner.isAdded()) {
			return;
		}

		if (bitmap != null) {
			owner.playerControls.setArtwork(bitmap);
		} else {
			Resources r = owner.getResources();

			if (owner.isAdded()) {
				try {
					ResourceBitmapTask task = new ResourceBitmapTask(r, R.drawable.background_app, 300, 300,
							new FallbackArtLoadCallback(this));
					task.execute();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
}
