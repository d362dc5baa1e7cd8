/*
 * Forwards the bass dial's position to the music service as bass strength, but only while the
 * equalizer setting is on and a service instance exists; starting and stopping a drag do nothing.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

import com.pelnotra.s9musicplayer.s9music.mp3player.cus_view.CustomView_Croller;
import com.pelnotra.s9musicplayer.s9music.mp3player.callbacks.CrollerListener;
import com.pelnotra.s9musicplayer.s9music.mp3player.ui_service.Service_MusicPlayer;
import com.pelnotra.s9musicplayer.s9music.mp3player.util.AppSettings;

class BassCrollerListener implements CrollerListener {

  final EqualizerFragment outer;

  BassCrollerListener(EqualizerFragment fragment) {
    outer = fragment;
  }

  @Override
  public void onStartTracking(CustomView_Croller croller) {

  }

  @Override
  public void onProgressChanged(CustomView_Croller croller, int progress) {
    // The stored setting is read through the fragment's context on each change, so flipping the
    // switch takes effect on the next movement.
    if (AppSettings.isEqualizerEnabled(outer.getContext())) {
      if (Service_MusicPlayer.getInstance() != null) {
        Service_MusicPlayer.getInstance().setBassStrength(progress);
      }
    }
  }

  @Override
  public void onStopTracking(CustomView_Croller croller) {

  }
}
