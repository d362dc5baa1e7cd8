/*
 * Closes a LoadingDialog once its hide animation has played to the end.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.dialog;

import android.view.animation.Animation;

class HideAnimationListener implements Animation.AnimationListener {

    final LoadingDialog dialog;

    HideAnimationListener(LoadingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The close is posted to the content view instead of run inside the callback, so it
        // happens after the animation callback has returned.
        dialog.contentView.post(new DismissRunnable(this));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

}
