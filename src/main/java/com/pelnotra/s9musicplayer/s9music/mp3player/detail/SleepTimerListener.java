/*
 * Callback that receives the chosen sleep time in minutes.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

public interface SleepTimerListener {
	void onTimerSet(int time);
}
