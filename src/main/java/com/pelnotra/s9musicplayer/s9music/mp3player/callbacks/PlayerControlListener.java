package com.pelnotra.s9musicplayer.s9music.mp3player.callbacks;

public interface PlayerControlListener {
    void onPlay();
    void onPause();
    void onNext();
    void onPrevious();
    void onStop();
}
