/*
 * Callbacks for artist rows: a long press or a selection hands over the artist, and a third method
 * hands over a position.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.adapter;

import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_ArtistMusicStruct;

public interface ArtistActionListener {
    public void onArtistLongPressed(Enity_ArtistMusicStruct artist);
    public void onArtistSelected(Enity_ArtistMusicStruct artist);
    public void onPositionSelected(int position);
}
