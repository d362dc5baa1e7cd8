/*
 * Declares callbacks that receive a CustomView_Croller instance when tracking starts, when its
 * integer progress changes, and when tracking stops.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.callbacks;

import com.pelnotra.s9musicplayer.s9music.mp3player.cus_view.CustomView_Croller;

public interface CrollerListener {
    void onStartTracking(CustomView_Croller croller);
    void onProgressChanged(CustomView_Croller croller, int progress);
    void onStopTracking(CustomView_Croller croller);
}
