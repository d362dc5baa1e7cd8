/*
 * Builds short scale-and-fade animations for showing and hiding views, and formats track durations
 * as minutes and seconds.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.util;

import android.content.Context;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

public class AnimationFactory {
    /**
     * Milliseconds, used by both animations.
     */
    private static final long DURATION = 200;

    /**
     * Grows from 80 % and fades in.
     */
    public static AnimationSet createShowAnimation(Context context) {
        // The context argument is not used.
        return createAnimation(0.8f, 1f, 0f, 1f);
    }

    /**
     * Shrinks to 80 % and fades out, keeping its end state until dismissed.
     */
    public static AnimationSet createHideAnimation(Context context) {
        AnimationSet set = createAnimation(1f, 0.8f, 1f, 0f);
        set.setFillAfter(true);
        return set;
    }

    private static AnimationSet createAnimation(float fromScale, float toScale, float fromAlpha, float toAlpha) {
        // true makes the scale and alpha children share the set's interpolator.
        AnimationSet set = new AnimationSet(true);
        // The pivot sits at half the view's own width and height, so it scales about its centre.
        set.addAnimation(new ScaleAnimation(fromScale, toScale, fromScale, toScale,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        set.addAnimation(new AlphaAnimation(fromAlpha, toAlpha));
        // Set on the set, this duration applies to both children.
        set.setDuration(DURATION);
        return set;
    }

    /**
     * Milliseconds as m:ss, e.g. 185000 gives 3:05.
     */
    public static String formatDuration(Long ms) {
        // Integer division drops leftover milliseconds, so 185999 also gives 3:05. Hours stay in
        // the minutes, so 3725000 gives 62:05. A null argument throws on unboxing.
        long seconds = ms / 1000;
        return String.format("%d:%02d", seconds / 60, seconds % 60);
    }
}
