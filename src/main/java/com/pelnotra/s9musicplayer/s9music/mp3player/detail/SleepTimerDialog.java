/*
 * Dialog that lists sleep times in a spinner, preselects the index stored under
 * SLEEP_TIMER_POSITION, and attaches a StartSleepClickListener that holds the matching minute
 * values. The labels and minutes are built side by side, so a spinner index picks the same entry
 * in both lists.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.Config;
import com.pelnotra.s9musicplayer.s9music.mp3player.R;

import java.util.ArrayList;
import java.util.List;

public class SleepTimerDialog extends DialogFragment {

	private TextView startButton;
	Spinner timeSpinner;
	/**
	 * Set through setTimerListener; it must be set before the start button is clicked.
	 */
	SleepTimerListener timerListener;

	public void setTimerListener(SleepTimerListener timerListener) {
		this.timerListener = timerListener;
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
							 @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.layout_dialog_set_timer, container, false);
		timeSpinner = view.findViewById(R.id.spn_time_sleep);
		startButton = view.findViewById(R.id.txv_sleep_timer_popup_start);

		List<String> times = new ArrayList<>();
		List<Integer> mins = new ArrayList<>();
		// i runs 1, 6, ..., 116, giving 24 entries from 5 to 120 minutes in steps of 5; for
		// example, index 2 shows "15 mins" and maps to 15.
		for (int i = 1; i <= 120; i += 5) {
			times.add((i + 4) + " mins");
			mins.add(i + 4);
		}

		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getContext(),
				android.R.layout.simple_spinner_item, times);
		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		timeSpinner.setAdapter(dataAdapter);

		timeSpinner.setSelection(0);
		// The index read under SLEEP_TIMER_POSITION, the key the start listener writes, replaces
		// the first-entry selection above.
		int spinnerPosition = c.a.a.a_2.a(getActivity())
				.a("SLEEP_TIMER_POSITION", 0);
		timeSpinner.setSelection(spinnerPosition);

		startButton.setOnClickListener(new StartSleepClickListener(this, mins));

		getDialog().setTitle("Time To Sleep");
		Config.cc();
		return view;
	}
}
