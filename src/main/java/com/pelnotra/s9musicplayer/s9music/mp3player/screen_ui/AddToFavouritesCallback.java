/*
 * Finishes adding one song to favourites after the favourites playlist creation reports back. It
 * either saves a newly created playlist id or falls back to the saved one. It then adds the song,
 * reloads the playlist into the activity, and hands the result to the content fragment.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.screen_ui;

import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_SongsMusicStruct;
import com.pelnotra.s9musicplayer.s9music.mp3player.data.PlaylistSongLoader;
import com.pelnotra.s9musicplayer.s9music.mp3player.playlist.PlaylistCreatedCallback;
import com.pelnotra.s9musicplayer.s9music.mp3player.playlist.PlaylistMembers;
import com.pelnotra.s9musicplayer.s9music.mp3player.util.AppSettings;

class AddToFavouritesCallback implements PlaylistCreatedCallback {
    final MainActivity activity;
    final Enity_SongsMusicStruct song;

    AddToFavouritesCallback(MainActivity activity, Enity_SongsMusicStruct song) {
        this.activity = activity;
        this.song = song;
    }

    @Override
    public void onPlaylistCreated(long playlistId) {
        // -1 means no playlist was created this time, so the id saved earlier is used instead.
        if (playlistId != -1L) {
            AppSettings.setFavoritePlaylistId(activity, playlistId);
            // The playlists tab still holds the favourites entry without this id.
            activity.contentFragment.refreshPlaylist();
        } else {
            playlistId = AppSettings.getFavoritePlaylistId(activity);
        }

        final long songs[] = { song.getIdSong() };
        PlaylistMembers.addToPlaylist(activity, songs, playlistId);
        // The reload comes after the insert, so the list that is shown includes the new song.
        activity.playlist = PlaylistSongLoader.loadSongs(activity, playlistId);
        activity.contentFragment.onSongsLoaded(activity.playlist);
    }
}
