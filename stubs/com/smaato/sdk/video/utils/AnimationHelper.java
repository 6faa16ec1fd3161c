// Stand-in for the Smaato SDK (not the real SDK): shows views of a video ad with a fade.
package com.smaato.sdk.video.utils;

import android.view.View;

public class AnimationHelper {
    private final long durationMillis;

    public AnimationHelper(long durationMillis) {
        this.durationMillis = durationMillis;
    }

    /** Makes the view visible, fading it in. */
    public void showWithAnim(View view) {
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(durationMillis).start();
    }
}
