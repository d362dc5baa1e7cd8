/*
 * Sets the music stream volume to the bar's progress on every change, whether from the user or
 * from code, passing no flags so no system volume UI is shown; touch start and stop do nothing.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

import android.media.AudioManager;
import android.widget.SeekBar;

class VolumeSeekBarListener implements SeekBar.OnSeekBarChangeListener {

  final EqualizerFragment outer;

  VolumeSeekBarListener(EqualizerFragment fragment) {
    outer = fragment;
  }

  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    if (outer.audioManager != null) {
      outer.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
    }
  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {

  }

  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {

  }
}
