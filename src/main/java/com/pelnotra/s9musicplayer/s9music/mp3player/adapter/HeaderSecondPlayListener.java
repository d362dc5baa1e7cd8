/*
 * Starts playback of the second recent folder from slot 2's play icon, subject to ClickThrottle
 * and a non-null listener.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.adapter;

import android.view.View;

import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_FolderMusicStruct;
import com.pelnotra.s9musicplayer.s9music.mp3player.util.ClickThrottle;

class HeaderSecondPlayListener implements View.OnClickListener {
    final HeaderSecondArtCallback callback;


    HeaderSecondPlayListener(HeaderSecondArtCallback headerSecondArtCallback) {
        this.callback = headerSecondArtCallback;
    }

    @Override
    public void onClick(View view) {
        if (ClickThrottle.isClickAllowed() && this.callback.headerCallback.adapter.actionListener != null) {
            // Index 1 is read when tapped, from the adapter reached through both header callbacks.
            // A later setFolders therefore changes which folder plays.
            this.callback.headerCallback.adapter.actionListener.onFolderPlay((Enity_FolderMusicStruct) this.callback.headerCallback.adapter.recentFolders.get(1));
        }
    }
}
