/*
 * Callback used by TracksAdapter's click handlers: song rows report an index into the song list,
 * and header tiles report the song itself.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.adapter;

import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_SongsMusicStruct;

public interface OnSongSelectListener {
    public  void onPositionSelected(int position);
    public  void onSongSelected(Enity_SongsMusicStruct songMusicInfo);
}
