/*
 * Click handler for one folder row. It forwards the tap to the adapter's listener when
 * ClickThrottle allows it.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.adapter;

import android.view.View;

import com.pelnotra.s9musicplayer.s9music.mp3player.util.ClickThrottle;

class FolderItemClickListener implements View.OnClickListener {
    final FolderListAdapter adapter;
    final int position;


    FolderItemClickListener(FolderListAdapter folderAdapter, int position) {
        this.adapter = folderAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (ClickThrottle.isClickAllowed() && this.adapter.actionListener != null) {
            // The stored position counts the header as 0, so subtracting 1 gives the index into
            // the folder list: adapter position 3 reports item 2.
            this.adapter.actionListener.onItemClick(this.position - 1);
        }
    }
}
