/*
 * Declares callbacks an implementer receives when album handling starts, switches to a given
 * album, and stops.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.callbacks;

import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_AlbumMusicMusicStruct;

public interface AlbumListener {
    void onAlbumStarted();
    void onAlbumChanged(Enity_AlbumMusicMusicStruct album);
    void onAlbumStopped();
}
