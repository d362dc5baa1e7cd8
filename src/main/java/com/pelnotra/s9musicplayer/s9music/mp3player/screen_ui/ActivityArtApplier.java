package com.pelnotra.s9musicplayer.s9music.mp3player.screen_ui;

import android.graphics.Bitmap;

import com.pelnotra.s9musicplayer.s9music.mp3player.artwork.BlurBitmapCallback;

/** BlurBitmapCallback used by ActivityArtLoader. Applies result back to the activity bg fields. */
class ActivityArtApplier implements BlurBitmapCallback {
    final ActivityArtLoader owner;
    ActivityArtApplier(ActivityArtLoader owner) { this.owner = owner; }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        // This overwrites the unblurred bitmap stored by ActivityArtLoader, so background ends up
        // holding the blurred bitmap.
        owner.activity.background = bitmap;
        owner.activity.bgImage2.setImageBitmap(bitmap);
    }
}
