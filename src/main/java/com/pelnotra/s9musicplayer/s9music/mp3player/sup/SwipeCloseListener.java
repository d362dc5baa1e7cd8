/*
 * Called by RecycleView_SwipeToLeftClose when a leftward swipe passes its distance threshold.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.sup;

public interface SwipeCloseListener {
    public void onSwipeClose();
}
