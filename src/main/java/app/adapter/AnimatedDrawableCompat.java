/*
 * Stops an animated image after a single pass: a repeat count of 0 makes AnimatedImageDrawable
 * play its frames once without looping.
 */
package app.adapter;

import android.graphics.drawable.AnimatedImageDrawable;

public final class AnimatedDrawableCompat {
    public static void setNoRepeat(AnimatedImageDrawable animatedImageDrawable) {
        animatedImageDrawable.setRepeatCount(0);
    }
}
