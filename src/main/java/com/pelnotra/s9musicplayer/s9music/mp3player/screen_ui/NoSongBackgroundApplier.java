/*
 * Last step of the no-song background chain: the blurred bitmap goes into the activity's
 * background field and its second background view, reached through the owning loader.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.screen_ui;

import android.graphics.Bitmap;

import com.pelnotra.s9musicplayer.s9music.mp3player.artwork.BlurBitmapCallback;

/** BlurBitmapCallback used by NoSongBackgroundLoader. Applies result back to the activity bg fields. */
class NoSongBackgroundApplier implements BlurBitmapCallback {
    final NoSongBackgroundLoader owner;
    NoSongBackgroundApplier(NoSongBackgroundLoader owner) { this.owner = owner; }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        // This overwrites the unblurred bitmap stored by NoSongBackgroundLoader, so background ends up
        // holding the blurred bitmap.
        owner.activity.background = bitmap;
        // Only the second view is set here, regardless of the activity's nextBackground
        // alternation.
        owner.activity.bgImage2.setImageBitmap(bitmap);
    }
}
