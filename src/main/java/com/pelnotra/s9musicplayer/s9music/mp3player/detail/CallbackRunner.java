/*
 * Runs EqualizerFragment's callback as it stands at run time; a null callback makes the run a
 * no-op.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

class CallbackRunner implements Runnable
{
	final EqualizerFragment	outer;

	CallbackRunner(EqualizerFragment outer) { this.outer = outer; }

	@Override
	public void run()
	{
		if (outer.callback != null)
			outer.callback.invoke();
	}
}
