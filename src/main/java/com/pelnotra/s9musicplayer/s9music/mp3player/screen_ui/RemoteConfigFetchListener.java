/*
 * When the remote config fetch completes, activates the fetched values only if it succeeded and
 * tells the activity whether that happened.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.screen_ui;

import android.support.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class RemoteConfigFetchListener implements OnCompleteListener<Void> {
    final MainActivity activity;

    RemoteConfigFetchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) {
        boolean fetched = false;
        if (task.isSuccessful()) {
            activity.remoteConfig.activateFetched();
            fetched = true;
        }
        // Also called on failure, with false, so the ad setup always continues.
        activity.applyAdsConfig(fetched);
    }
}
