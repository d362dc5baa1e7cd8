/*
 * Callback through which EqualizerClickListener reports a tapped preset.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.adapter;

/**
 * Receives the adapter position of a tapped equalizer preset; 0 is the custom entry.
 */
public interface EqualizerItemListener {
    void onItemClick(int position);
}
