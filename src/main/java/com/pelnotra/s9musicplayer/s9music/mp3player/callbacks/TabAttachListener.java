/*
 * Single no-argument callback signalled when a tab is attached.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.callbacks;

public interface TabAttachListener {
    void onTabAttached();
}
