package com.pelnotra.s9musicplayer.s9music.mp3player.screen_ui;

import android.view.View;

import com.pelnotra.s9musicplayer.s9music.mp3player.sup.View_PlaylistPlaying;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

class PanelSlideHandler implements SlidingUpPanelLayout.PanelSlideListener {
    final MainActivity activity;

    PanelSlideHandler(MainActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onPanelSlide(View view, float f) {
        if (View_PlaylistPlaying.getInstance() != null && View_PlaylistPlaying.getInstance().isShowing()) {
            activity.playSongFragment.hidePlaylist();
        }
        if (f > 1.0F)
            f = 1.0F;
        if (f < 0.0F)
            f = 0.0F;
        activity.miniContent.setVisibility(View.VISIBLE);
        activity.bigContent.setAlpha(f);
        activity.miniContent.setAlpha(1.0F - f);
        activity.tvTop.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPanelStateChanged(View view, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
        if (newState.equals(SlidingUpPanelLayout.PanelState.COLLAPSED)) {
            activity.playSongFragment.hidePlaylist();
        } else {
            if (!newState.equals(SlidingUpPanelLayout.PanelState.EXPANDED))
                return;
            activity.miniContent.setVisibility(View.GONE);
        }
        activity.tvTop.setVisibility(View.GONE);
    }
}
