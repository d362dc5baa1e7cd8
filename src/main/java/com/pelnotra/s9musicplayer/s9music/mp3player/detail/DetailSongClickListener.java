/*
 * Plays the song at a clicked list position from the detail fragment's songs, skipping positions
 * past the end of the list and songs whose duration is 1000 or less.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

import com.pelnotra.s9musicplayer.s9music.mp3player.adapter.SongItemListener;

class DetailSongClickListener implements SongItemListener {
  final DetailFragment outer;

  DetailSongClickListener(DetailFragment fragment) {
    outer = fragment;
  }

  @Override
  public void onItemClick(int position) {
    if (position < this.outer.songs.size())
      if (outer.songs.get(position).getDurationSong() > 1000) {
        outer.playFromPosition(position);
      }
  }
}
