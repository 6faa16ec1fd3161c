/*
 * Forwards each frame's animated Float value to SlidingPanel.applyAnimationProgress. An animator
 * emitting any other value type fails the cast on the first update.
 */
package app.ui.listeners;

import android.animation.ValueAnimator;

public final class PanelAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final SlidingPanel panel;

    public PanelAnimationListener(SlidingPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        SlidingPanel panel = this.panel;
        panel.applyAnimationProgress((Float) animation.getAnimatedValue());
    }
}
