/*
 * Reacts to system audio-focus changes by changing shared player state. It lowers and restores
 * volume for ducking, pauses on transient or permanent loss, and resumes after a gain only when a
 * transient loss caused the pause. The player's ducked and pausedByFocusLoss flags carry state
 * between calls, so a gain undoes only what an earlier loss recorded. On resume it restarts
 * playback, publishes the playing state and reactivates the session. It also reloads the thumbnail
 * and album art, whose callbacks (FocusArtListener or FocusDefaultArtListener) update the metadata
 * and may clear ducking again.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.ui_service;

import android.content.res.Resources;
import android.media.AudioManager;
import android.support.v4.media.session.PlaybackStateCompat;

import com.pelnotra.s9musicplayer.s9music.mp3player.R;
import com.pelnotra.s9musicplayer.s9music.mp3player.artwork.AlbumArtTask;
import com.pelnotra.s9musicplayer.s9music.mp3player.artwork.ResourceBitmapTask;

class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

    final Service_MusicPlayer player;
    AudioFocusListener(Service_MusicPlayer player)
    {
        this.player=player;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // pendingPlay is set on every focus change, whichever case follows, including codes that
        // no case handles.
        player.pendingPlay = true;
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                if (player.ducked) {
                    player.ducked = false;
                    player.mediaPlayer.setVolume(1.0f, 1.0f);
                }
                // resume playback
                if (player.isPlaying() == false && player.pausedByFocusLoss) {
                    player.pausedByFocusLoss = false;
                    player.startPlayback();
                    player.updatePlaybackState(PlaybackStateCompat.STATE_PLAYING);
                    player.mediaSession.setActive(true);

                    player.loadThumbnail();

                    // Reload album art, falling back to the app background
                    if(player.playlist != null && player.playlist.size() > player.currentIndex && player.playlist.get(player.currentIndex).getUriAvataAlbum() != null && !player.playlist.get(player.currentIndex).getUriAvataAlbum().equals("")){
                        // This runs only when currentIndex lies inside the playlist and the
                        // current song's album URI is non-empty. For example, a list of size 3
                        // with currentIndex 3 takes the resource branch instead.
                        new AlbumArtTask(player,player.playlist.get(player.currentIndex).getIdAbum(),300,300,new FocusArtListener(this)).execute();

                    }else {
                        Resources res = player.getResources();


                        // create bitmap from resource
                        new ResourceBitmapTask(
                                res,
                                R.drawable.background_app,
                                300,
                                300,
                                new FocusDefaultArtListener(this)).execute();

                    }
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                // Marks ducking; the next gain restores full volume and clears this flag.
                player.ducked = true;
                player.mediaPlayer.setVolume(0.5f, 0.5f);
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                if (player.isPlaying()) {
                    // Recording the cause lets the next AUDIOFOCUS_GAIN resume playback. Playback
                    // that was already paused keeps the flag unchanged.
                    player.pausedByFocusLoss = true;
                    player.pausePlayback();
                    player.updatePlaybackState(PlaybackStateCompat.STATE_PAUSED);
                    player.refreshThumbnail();
                }
                break;
            // A permanent loss pauses without setting pausedByFocusLoss, so a later gain will not
            // restart playback.
            case AudioManager.AUDIOFOCUS_LOSS:
                if (player.isPlaying()) {
                    player.pausePlayback();
                    player.updatePlaybackState(PlaybackStateCompat.STATE_PAUSED);
                    player.refreshThumbnail();
                }
                break;
        }
    }
}
