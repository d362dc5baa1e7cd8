/*
 * Keeps the mini and full player views in step with the sliding-up panel. While the panel slides,
 * it cross-fades miniContent and bigContent by the offset and shows tvTop. When the panel settles,
 * collapsing hides the playing playlist and expanding hides miniContent; tvTop is hidden in both
 * cases.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.screen_ui;

import android.view.View;

import com.pelnotra.s9musicplayer.s9music.mp3player.sup.View_PlaylistPlaying;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

class PanelSlideHandler implements SlidingUpPanelLayout.PanelSlideListener {
    final MainActivity activity;

    PanelSlideHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPanelSlide(View view, float slideOffset) {
        // Any open playing-playlist view is closed as soon as the panel moves.
        if (View_PlaylistPlaying.getInstance() != null && View_PlaylistPlaying.getInstance().isShowing()) {
            activity.playSongFragment.hidePlaylist();
        }
        // Clamped to 0..1 so both alphas stay valid; an offset of 0.3 gives bigContent alpha 0.3
        // and miniContent alpha 0.7.
        if (slideOffset > 1.0F)
            slideOffset = 1.0F;
        if (slideOffset < 0.0F)
            slideOffset = 0.0F;
        // Made visible again on every slide because the expanded state sets it to GONE.
        activity.miniContent.setVisibility(View.VISIBLE);
        activity.bigContent.setAlpha(slideOffset);
        activity.miniContent.setAlpha(1.0F - slideOffset);
        activity.tvTop.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPanelStateChanged(View view, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
        if (newState.equals(SlidingUpPanelLayout.PanelState.COLLAPSED)) {
            activity.playSongFragment.hidePlaylist();
        } else {
            // Other states, such as DRAGGING, return early and leave tvTop visible.
            if (!newState.equals(SlidingUpPanelLayout.PanelState.EXPANDED))
                return;
            activity.miniContent.setVisibility(View.GONE);
        }
        activity.tvTop.setVisibility(View.GONE);
    }
}
