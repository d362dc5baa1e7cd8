/*
 * When run, reports the fragment's current selectMode through callback.onSongPicked, and skips the
 * call entirely if the callback is null.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

class PositionNotifyRunnable implements Runnable {

    final AllSongsFragment fragment;

    PositionNotifyRunnable(AllSongsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.callback != null) {
            fragment.callback.onSongPicked(fragment.selectMode);
        }
    }
}
