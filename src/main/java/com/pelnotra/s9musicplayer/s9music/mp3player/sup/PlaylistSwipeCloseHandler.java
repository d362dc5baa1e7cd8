package com.pelnotra.s9musicplayer.s9music.mp3player.sup;

/** Forwards a swipe-to-close of the playlist to the touch listener of View_PlaylistPlaying. */
class PlaylistSwipeCloseHandler implements SwipeCloseListener {
    final View_PlaylistPlaying playlist;
    PlaylistSwipeCloseHandler(View_PlaylistPlaying playlist) { this.playlist = playlist; }

    @Override
    public void onSwipeClose() {
        // The view does not hide itself here; closing is left to the touch listener.
        if (playlist.touchListener != null) {
            playlist.touchListener.onTouchReleased();
        }
    }
}
