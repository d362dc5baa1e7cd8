/*
 * Plays the third recent folder from slot 3's play icon, subject to ClickThrottle and a listener
 * being set.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.adapter;

import android.view.View;

import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_FolderMusicStruct;
import com.pelnotra.s9musicplayer.s9music.mp3player.util.ClickThrottle;

class HeaderThirdPlayListener implements View.OnClickListener {
    final HeaderThirdArtCallback callback;


    HeaderThirdPlayListener(HeaderThirdArtCallback headerThirdArtCallback) {
        this.callback = headerThirdArtCallback;
    }

    @Override
    public void onClick(View view) {
        if (ClickThrottle.isClickAllowed() && this.callback.secondCallback.headerCallback.adapter.actionListener != null) {
            // Same lookup path as HeaderThirdClickListener, but it calls onFolderPlay with
            // recentFolders.get(2) instead of onFolderClick.
            this.callback.secondCallback.headerCallback.adapter.actionListener.onFolderPlay((Enity_FolderMusicStruct) this.callback.secondCallback.headerCallback.adapter.recentFolders.get(2));
        }
    }
}
