/*
 * Handles the result of creating a playlist from the dialog that PlaylistDialogCallback set up.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.screen_ui;

import android.widget.Toast;

import com.pelnotra.s9musicplayer.s9music.mp3player.R;
import com.pelnotra.s9musicplayer.s9music.mp3player.playlist.PlaylistCreatedCallback;

class CreatedPlaylistHandler implements PlaylistCreatedCallback {
    final PlaylistDialogCallback parent;

    CreatedPlaylistHandler(PlaylistDialogCallback dialogCallback) {
        parent = dialogCallback;
    }

    @Override
    public void onPlaylistCreated(long id) {
        // -1 means creation failed; any other id closes the dialog and passes the id on, so id 7
        // calls showAllSongs(false, 7).
        if (id != -1L) {
            parent.dialog.dismiss();
            parent.activity.showAllSongs(false, id);
            return;
        } else {
            // On failure the dialog is not dismissed, so the user can try another name.
            Toast.makeText(parent.activity, parent.activity.getResources().getString(R.string.un_created_playlist), Toast.LENGTH_SHORT).show();
            return;
        }
    }
}
