/*
 * Handles the end of a track. While the player still reports playing, it announces the finished
 * song to registered listeners. It then replays the same song when repeat-one is set, or otherwise
 * advances to the next one.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.ui_service;

import android.media.MediaPlayer;

import com.pelnotra.s9musicplayer.s9music.mp3player.constants.PlayerSettings;
import com.pelnotra.s9musicplayer.s9music.mp3player.callbacks.ListenerRegistry;

class CompletionListener implements MediaPlayer.OnCompletionListener {
    final Service_MusicPlayer player;

    CompletionListener(Service_MusicPlayer player) {
        this.player=player;
    }
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        if (player.isPlaying()==true) {
            // Dispatch song completion event
            ListenerRegistry.dispatchSongCompleted(player.playlist.get(player.currentIndex));
            
            if(PlayerSettings.repeatOne == true){
                // In states 2 and 3 the media player is stopped, reset and set to state 4 before
                // play(). In any other state play() is called directly.
                if(player.playState == 2 || player.playState == 3){
                    player.mediaPlayer.stop();
                    player.mediaPlayer.reset();
                    player.playState = 4;
                }
                player.play();
            } else {
                player.playNext();
            }
        }
    }
}
