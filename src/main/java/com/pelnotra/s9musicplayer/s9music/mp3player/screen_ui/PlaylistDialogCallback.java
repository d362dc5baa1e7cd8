/*
 * Answers the create-playlist dialog. Cancel just dismisses it, while confirm asks PlaylistMembers
 * to create a playlist with the entered name and passes CreatedPlaylistHandler, which closes the
 * dialog only on success.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.screen_ui;

import com.pelnotra.s9musicplayer.s9music.mp3player.dialog.CreatePlaylistDialog;
import com.pelnotra.s9musicplayer.s9music.mp3player.dialog.CreatePlaylistListener;
import com.pelnotra.s9musicplayer.s9music.mp3player.playlist.PlaylistMembers;

class PlaylistDialogCallback implements CreatePlaylistListener {
    final MainActivity activity;
    final CreatePlaylistDialog dialog;

    PlaylistDialogCallback(MainActivity activity, CreatePlaylistDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
    }

    @Override
    public void onConfirm(String playlistName) {
        // The dialog stays open until the create result arrives, so a failure toast appears over
        // it.
        PlaylistMembers.createPlaylist(activity, playlistName, new CreatedPlaylistHandler(this));
    }
}
