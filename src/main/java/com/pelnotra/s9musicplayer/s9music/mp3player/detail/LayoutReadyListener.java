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
		if (Build.VERSION.SDK_INT >= 16)
		{
			outer.crollBarSound.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		}
		outer.crollerHeight = outer.crollBarSound.getHeight();
		outer.crollBarSound.setWithView(outer.crollBarSound.getWidth());
		outer.crollBarSound.setHeghtView(outer.crollerHeight);
		outer.crollBarSound.setListenerSeekbar(outer);
	}
}
