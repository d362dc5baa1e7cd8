/*
 * Callbacks fired by the adapter's click listeners. Item callbacks receive playlists indices,
 * while play and more receive the header playlist itself.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.adapter;

import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_Playlist;

public interface PlaylistListener {

    void onItemClicked(int position);

    void onItemLongClicked(int position);

    void onPlayClicked(Enity_Playlist playlist);

    void onMoreClicked(Enity_Playlist playlist, int position);

    void onCreateClicked();
}
