/*
 * Once the chart is laid out, records its height in chartRange, passes its width and height to the
 * chart, and registers the fragment for seek events.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

import android.os.Build;
import android.view.ViewTreeObserver;

class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener
{
	final EqualizerFragment outer;

	LayoutReadyListener(EqualizerFragment equalizerfragment)
	{
		outer = equalizerfragment;
	}

	public void onGlobalLayout()
	{
		// removeOnGlobalLayoutListener needs API 16; below that the listener stays registered and
		// reruns on every layout.
		if (Build.VERSION.SDK_INT >= 16)
		{
			outer.chart.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		}
		outer.chartRange = outer.chart.getHeight();
		outer.chart.setWithView(outer.chart.getWidth());
		outer.chart.setHeghtView(outer.chartRange);
		outer.chart.setListenerSeekbar(outer);
	}
}
