/*
 * Deferred playback step posted by TrackSelectionHandler, which starts the handler's fragment
 * playing at the captured position.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

class PositionPlayRunnable implements Runnable {

    final TrackSelectionHandler selectionHandler;

    final int position;

    PositionPlayRunnable(TrackSelectionHandler selectionHandler, int position) {
        this.selectionHandler = selectionHandler;

        this.position = position;
    }

    @Override
    public void run() {
        // The song list is read when this runs, not when it was posted, so a list replaced during
        // the delay is the one played.
        selectionHandler.fragment.playSongs(selectionHandler.fragment.songs, position);
    }
}
