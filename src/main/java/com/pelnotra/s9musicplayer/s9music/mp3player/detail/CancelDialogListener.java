/*
 * Negative-button handler for the delete-playlist dialog: it only cancels the dialog and never
 * reads the stored fragment.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final PlaylistFragment fragment; CancelDialogListener(PlaylistFragment fragment) { this.fragment = fragment; }
    @Override public void onClick(DialogInterface dialog, int which) { dialog.cancel(); }
}
