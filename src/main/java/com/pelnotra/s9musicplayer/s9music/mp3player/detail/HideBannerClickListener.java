/*
 * Dismisses the swipe tutorial overlay on click. It hides the owner's tutorial layout, cancels the
 * hint animation and clears it from the swipe icon, so the icon stops animating.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

import android.view.View;
import android.view.animation.AnimationSet;

class HideBannerClickListener implements View.OnClickListener {
    final DetailFragment owner;
    final AnimationSet animation;

    HideBannerClickListener(DetailFragment owner, AnimationSet animation) {
        this.owner = owner;
        this.animation = animation;
    }

    @Override
    public void onClick(View v) {
        owner.tutorialLayout.setVisibility(View.GONE);
        this.animation.cancel();
        owner.swipeIcon.clearAnimation();
    }
}
