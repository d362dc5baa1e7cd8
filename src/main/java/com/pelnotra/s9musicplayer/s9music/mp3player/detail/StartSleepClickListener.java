/*
 * Start-button handler that passes the minute value at the spinner's selected index to the timer
 * listener. It then stores that index under SLEEP_TIMER_POSITION, which the dialog reads when it
 * opens.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

import android.view.View;

import java.util.List;

class StartSleepClickListener implements View.OnClickListener {
	final SleepTimerDialog dialog;
	final List minutes;

	StartSleepClickListener(SleepTimerDialog dialog, List minutes) {
		this.dialog = dialog;
		this.minutes = minutes;
	}

	@Override
	public void onClick(View v) {
		dialog.timerListener
				.onTimerSet((Integer) minutes.get(dialog.timeSpinner.getSelectedItemPosition()));
		c.a.a.a_2.a(dialog.getActivity())
				.b("SLEEP_TIMER_POSITION", dialog.timeSpinner.getSelectedItemPosition());
	}
}
