/*
 * Closes a LoadingDialog through dismissDialog, which skips that dialog's animated dismiss
 * override and so does not restart the hide animation.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.dialog;

class DismissRunnable implements Runnable {

    final HideAnimationListener hideAnimationListener;

    DismissRunnable(HideAnimationListener hideAnimationListener) {
        this.hideAnimationListener = hideAnimationListener;
    }

    @Override
    public void run() {
        hideAnimationListener.dialog.dismissDialog();
    }

}
