/*
 * Fills the playlist detail screen once its songs are loaded: it stores the list on the fragment,
 * sets the title, subtitle and track count, builds the song list adapter and picks a header image.
 * The header loads the first song's album art, with a placeholder chosen by comparing the playlist
 * name to known playlist titles. The click listener is wired last so taps reach the fragment's
 * playFromPosition through this callback.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

import android.content.res.Resources;
import android.support.v7.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.pelnotra.s9musicplayer.s9music.mp3player.R;
import com.pelnotra.s9musicplayer.s9music.mp3player.adapter.AlbumSongsAdapter;
import com.pelnotra.s9musicplayer.s9music.mp3player.data.SongQueryCallback;
import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_SongsMusicStruct;
import com.pelnotra.s9musicplayer.s9music.mp3player.util.AudioUtils;

import java.util.ArrayList;

class DetailSongsCallback implements SongQueryCallback {
  final DetailFragment outer;

  DetailSongsCallback(final DetailFragment outer) {
    this.outer = outer;
  }

  @Override
  public void onSongsLoaded(final ArrayList<Enity_SongsMusicStruct> songs) {
    outer.songs = songs;
    // A null result becomes an empty list, so size() and the checks below can run without null
    // tests.
    if (outer.songs == null)
      outer.songs = new ArrayList<>();
    outer.titleView.setText(outer.playlist.getName());
    outer.subtitleView.setText(outer.playlist.getName());
    // Example: 12 songs give "12 " followed by the tracks string.
    outer.trackCountView.setText("" + outer.songs.size() + " " + outer.getActivity().getResources().getString(R.string.tab_tracks));

    outer.songsRecycler.setHasFixedSize(true);
    outer.songsAdapter = new AlbumSongsAdapter(outer.getActivity(), outer.songs);
    LinearLayoutManager mLayoutManager = new LinearLayoutManager(outer.getActivity());
    outer.songsRecycler.setLayoutManager(mLayoutManager);
    outer.songsRecycler.setAdapter(outer.songsAdapter);
    outer.songCount = outer.songs.size();
    // Album art comes from the first song's album id; with no songs there is no id to read, so the
    // URL is set to a marker string instead.
    if (outer.songCount != 0) {
      outer.albumId = outer.songs.get(0).getIdAbum();
      outer.albumArtUrl = AudioUtils.getAlbumArtUri(outer.albumId).toString();
    } else {
      outer.albumArtUrl = "nosongs";
    }
    try {
      // The branches differ only in placeholder. Names are compared with localized resource
      // strings, so a user playlist with the same name as one of them gets that placeholder. A
      // missing string resource is caught and leaves the header unloaded.
      if (outer.playlist.getName().equals(outer.getActivity().getResources().getString(R.string.playlist_recently_added))) {
        // Loading is skipped while the activity is finishing.
        if (!outer.getActivity().isFinishing()) {
          Glide.with(outer.getActivity()).load(outer.albumArtUrl).placeholder(R.drawable.img__recent_added).thumbnail(0.3f).into(outer.headerImage);
        }
      } else if (outer.playlist.getName().equals(outer.getActivity().getResources().getString(R.string.playlist_recently_played))) {
        if (!outer.getActivity().isFinishing()) {
          Glide.with(outer.getActivity()).load(outer.albumArtUrl).placeholder(R.drawable.img__recent_playing).thumbnail(0.3f).into(outer.headerImage);
        }
      } else if (outer.playlist.getName().equals(outer.getActivity().getResources().getString(R.string.playlist_most_played))) {
        if (!outer.getActivity().isFinishing()) {
          Glide.with(outer.getActivity()).load(outer.albumArtUrl).placeholder(R.drawable.img__most_played).thumbnail(0.3f).into(outer.headerImage);
        }
      } else if (outer.playlist.getName().equals(outer.getActivity().getResources().getString(R.string.tab_favorites))) {
        if (!outer.getActivity().isFinishing()) {
          Glide.with(outer.getActivity()).load(outer.albumArtUrl).placeholder(R.drawable.img__favorite).thumbnail(0.3f).into(outer.headerImage);
        }
      } else {
        if (!outer.getActivity().isFinishing()) {
          Glide.with(outer.getActivity()).load(outer.albumArtUrl).placeholder(R.drawable.ico__header_album).thumbnail(0.3f).into(outer.headerImage);
        }
      }
    } catch (Resources.NotFoundException e) {
      e.printStackTrace();
    }
    if (outer.songsAdapter != null) {
      outer.songsAdapter.setItemClickListener(new DetailSongsItemClickListener(this));
    }
  }
}
