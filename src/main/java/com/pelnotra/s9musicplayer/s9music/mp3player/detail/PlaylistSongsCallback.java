/*
 * Fills a DetailFragment's playlist view once the playlist query returns. It stores the songs on
 * the fragment, shows the playlist name as both title and subtitle, sets the track count and
 * attaches a new AlbumSongsAdapter. The header loads album art for the first song's album, with a
 * placeholder picked by matching the playlist name against four built-in names. Row clicks go
 * through a PlaylistItemClickListener.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.pelnotra.s9musicplayer.s9music.mp3player.R;
import com.pelnotra.s9musicplayer.s9music.mp3player.adapter.AlbumSongsAdapter;
import com.pelnotra.s9musicplayer.s9music.mp3player.data.SongQueryCallback;
import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_SongsMusicStruct;
import com.pelnotra.s9musicplayer.s9music.mp3player.util.AudioUtils;

import java.util.ArrayList;

class PlaylistSongsCallback implements SongQueryCallback {
    final DetailFragment owner;

    PlaylistSongsCallback(DetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSongsLoaded(ArrayList<Enity_SongsMusicStruct> list) {
        owner.songs = list;
        if (owner.songs == null)
            owner.songs = new ArrayList<Enity_SongsMusicStruct>();
        owner.titleView.setText(owner.playlist.getName());
        owner.subtitleView.setText(owner.playlist.getName());
        owner.trackCountView.setText(owner.songs.size() + " " + owner.getActivity().getResources().getString(R.string.tab_tracks));
        owner.songsRecycler.setHasFixedSize(true);
        owner.songsAdapter = new AlbumSongsAdapter(owner.getActivity(), owner.songs);
        LinearLayoutManager layoutManager = new LinearLayoutManager(owner.getActivity());
        owner.songsRecycler.setLayoutManager(layoutManager);
        owner.songsRecycler.setAdapter(owner.songsAdapter);


        // songCount, albumId and albumArtUrl are stored on the fragment; the header uses the first
        // song's album, so the playlist shows the art of its first track.
        owner.songCount = owner.songs.size();
        if (owner.songCount != 0) {
            owner.albumId = owner.songs.get(0).getIdAbum();
            owner.albumArtUrl = AudioUtils.getAlbumArtUri(owner.albumId).toString();
        } else
            owner.albumArtUrl = "nosongs";
        {
            // The album icon is the default. The name is compared exactly with the recently added,
            // recently played, most played and favorites string resources, and the first match
            // picks its own image.
            int resIconDefault = R.drawable.ico__header_album;
            if (owner.playlist.getName().equals(owner.getActivity().getResources().getString(R.string.playlist_recently_added)))
                resIconDefault = R.drawable.img__recent_added;
            else if (owner.playlist.getName().equals(owner.getActivity().getResources().getString(R.string.playlist_recently_played)))
                resIconDefault = R.drawable.img__recent_playing;
            else if (owner.playlist.getName().equals(owner.getActivity().getResources().getString(R.string.playlist_most_played)))
                resIconDefault = R.drawable.img__most_played;
            else if (owner.playlist.getName().equals(owner.getActivity().getResources().getString(R.string.tab_favorites)))
                resIconDefault = R.drawable.img__favorite;


            // Each branch requests the art with a 0.3 thumbnail first and skips the load while the
            // activity is finishing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (!owner.getActivity().isFinishing())
                    Glide.with(owner.getActivity()).load(owner.albumArtUrl).placeholder(resIconDefault).thumbnail(0.3f).into(owner.headerImage);
            } else {
                if (!owner.getActivity().isFinishing())
                    Glide.with(owner.getActivity()).load(owner.albumArtUrl).placeholder(resIconDefault).thumbnail(0.3f).into(owner.headerImage);
            }

        }


        // songsAdapter was assigned just above, so clicks are always wired here, once per load.
        if (owner.songsAdapter != null) {
            owner.songsAdapter.setItemClickListener(new PlaylistItemClickListener(this));
        }
    }
}
