/*
 * A no-argument callback that CallbackRunner invokes when one is set.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

public interface ActionCallback
{
	public abstract void invoke();
}
