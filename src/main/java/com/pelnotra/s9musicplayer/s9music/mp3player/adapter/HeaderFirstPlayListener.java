/*
 * Handles slot 1's play icon, asking the adapter's listener to play the first recent folder when
 * ClickThrottle allows the click.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.adapter;

import android.view.View;

import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_FolderMusicStruct;
import com.pelnotra.s9musicplayer.s9music.mp3player.util.ClickThrottle;

class HeaderFirstPlayListener implements View.OnClickListener {
    final HeaderArtCallback callback;


    HeaderFirstPlayListener(HeaderArtCallback headerArtCallback) {
        this.callback = headerArtCallback;
    }

    @Override
    public void onClick(View view) {
        if (ClickThrottle.isClickAllowed() && this.callback.adapter.actionListener != null) {
            // Index 0 is read when the icon is tapped, not when the handler was attached.
            this.callback.adapter.actionListener.onFolderPlay((Enity_FolderMusicStruct) this.callback.adapter.recentFolders.get(0));
        }
    }
}
