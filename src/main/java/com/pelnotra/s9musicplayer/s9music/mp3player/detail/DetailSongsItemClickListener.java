/*
 * Plays the tapped song through the detail fragment reached via the callback, skipping positions
 * beyond the current songs list and songs with a duration of 1000 or less.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

import com.pelnotra.s9musicplayer.s9music.mp3player.adapter.SongItemListener;

class DetailSongsItemClickListener implements SongItemListener {
  final DetailSongsCallback outer;

  DetailSongsItemClickListener(DetailSongsCallback callback) {
    outer = callback;
  }

  @Override
  public void onItemClick(int position) {
    if (position < outer.outer.songs.size() && outer.outer.songs.get(position).getDurationSong() > 1000) {
      outer.outer.playFromPosition(position);
    }
  }
}
