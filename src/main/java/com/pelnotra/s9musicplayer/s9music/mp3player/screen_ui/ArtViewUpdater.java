package com.pelnotra.s9musicplayer.s9music.mp3player.screen_ui;

import android.graphics.Bitmap;

import com.pelnotra.s9musicplayer.s9music.mp3player.artwork.BlurBitmapCallback;

/** BlurBitmapCallback that stores the resulting bitmap as the activity background
 *  and shows it in the background ImageView. */
class ArtViewUpdater implements BlurBitmapCallback {
    final DefaultLoadCallback owner;
    ArtViewUpdater(DefaultLoadCallback owner) { this.owner = owner; }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        // Both the activity's background field and the on-screen image end up holding the blurred
        // bitmap.
        owner.parent.activity.background = bitmap;
        owner.parent.activity.bgImage2.setImageBitmap(bitmap);
    }
}
