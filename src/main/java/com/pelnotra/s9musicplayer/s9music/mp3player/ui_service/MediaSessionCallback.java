package com.pelnotra.s9musicplayer.s9music.mp3player.ui_service;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.KeyEvent;

import java.io.IOException;

/**
 * Callback for handling media session events
 */
class MediaSessionCallback extends MediaSessionCompat.Callback {
    final Service_MusicPlayer player;

    MediaSessionCallback(Service_MusicPlayer player) {
        this.player = player;
    }

    @Override
    public void onCommand(String command, Bundle extras, ResultReceiver cb) {
        super.onCommand(command, extras, cb);
    }

    @Override
    public boolean onMediaButtonEvent(Intent mediaButtonEvent) {
        // player.lastButtonPressTime holds the time of the last accepted button press. For example, presses
        // at 1000 and 1400 ms keep only the first, and one at 1600 ms is accepted.
        long currentTime = System.currentTimeMillis();
        // Ignore button presses closer than 500 milliseconds
        if (currentTime - player.lastButtonPressTime > 500) {
            player.lastButtonPressTime = currentTime;
            // Extract the KeyEvent
            KeyEvent event = mediaButtonEvent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
            // Skip next when KEYCODE_MEDIA_NEXT
            if (event.getKeyCode() == KeyEvent.KEYCODE_MEDIA_NEXT) {
                player.skipNext();
            }
            // Skip previous when KEYCODE_MEDIA_PREVIOUS
            else if (event.getKeyCode() == KeyEvent.KEYCODE_MEDIA_PREVIOUS) {
                player.skipPrevious();
            }
            // Stop playback and the service when KEYCODE_MEDIA_STOP
            else if (event.getKeyCode() == KeyEvent.KEYCODE_MEDIA_STOP) {
                player.stopPlayback();
                player.stopSelf();
            }
        }
        // The event is always passed to the superclass, even when the press was ignored or already
        // handled above, so default key handling still runs.
        return super.onMediaButtonEvent(mediaButtonEvent);
    }

    @Override
    public void onPause() {
        super.onPause();
        // play() toggles, so it is called only to pause a playing song.
        if (player.isPlaying()) {
            player.play();
        }
    }

    @Override
    public void onPlay() {
        super.onPlay();
        // Check if there's audio focus
        if(!player.tryAudioFocus()){
            return;
        }
        player.play();
    }

    @Override
    public void onPlayFromMediaId(String mediaId, Bundle extras) {
        super.onPlayFromMediaId(mediaId, extras);
        try {
            // open the sound file as a descriptor
            AssetFileDescriptor descriptor =
                    player.getResources().openRawResourceFd(Integer.valueOf(mediaId));

            if(descriptor == null){
                return;
            }
            try{
                // set data source
                player.mediaPlayer.setDataSource(descriptor.getFileDescriptor(),
                        descriptor.getStartOffset(), descriptor.getLength());
            } catch (IllegalStateException e) {
                // If the player rejects setDataSource in its current state, it is replaced with a
                // fresh one and the call is tried once more; a second failure propagates.
                player.mediaPlayer.release();
                player.createMediaPlayer();
                player.mediaPlayer.setDataSource(descriptor.getFileDescriptor(),
                        descriptor.getStartOffset(), descriptor.getLength());
            }

            // close descriptor
            descriptor.close();
        } catch (IOException e) {
            // An IO failure while opening or setting the source returns before prepare is reached.
            return;
        }

        try {
            // Synchronous prepare, so it blocks the calling thread until the resource is ready.
            player.mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPrepareFromMediaId(String mediaId, Bundle extras) {
        super.onPrepareFromMediaId(mediaId, extras);
    }

    @Override
    public void onSeekTo(long position) {
        super.onSeekTo(position);
    }
}
