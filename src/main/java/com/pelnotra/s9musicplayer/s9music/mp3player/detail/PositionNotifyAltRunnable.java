/*
 * Runnable that, when run, passes the fragment's selectMode to its callback's onSongPicked; it
 * does nothing while no callback is set.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

class PositionNotifyAltRunnable implements Runnable {

    final AllSongsFragment fragment;

    PositionNotifyAltRunnable(AllSongsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.callback != null) {
            fragment.callback.onSongPicked(fragment.selectMode);
        }
    }
}
