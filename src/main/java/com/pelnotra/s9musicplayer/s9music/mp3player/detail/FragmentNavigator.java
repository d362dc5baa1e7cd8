/*
 * Callback for reporting an opened DetailFragment or a new title.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

public interface FragmentNavigator {
    void onFragmentOpened(DetailFragment detailFragment);

    void onTitleChanged(String title);
}
