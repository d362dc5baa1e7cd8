package com.pelnotra.s9musicplayer.s9music.mp3player.screen_ui;

import android.support.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class PermissionCompleteListener implements OnCompleteListener<Void> {
    final MainActivity activity;

    PermissionCompleteListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) {
        boolean flag = false;
        if (task.isSuccessful()) {
            activity.remoteConfig.activateFetched();
            flag = true;
        }
        activity.applyAdsConfig(flag);
    }
}
