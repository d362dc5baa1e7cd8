/*
 * Static pass-through to AnimationUtils.loadAnimation, which inflates an anim resource for the
 * given context.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.animation;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

public class AnimationLoader {

    /**
     * Loads an anim resource; callers cast the result to AnimationSet, so those files have a
     * set root.
     */
    public static Animation loadAnimation(Context context, int id) {
        // An unknown id throws Resources.NotFoundException.
        return AnimationUtils.loadAnimation(context, id);
    }
}
