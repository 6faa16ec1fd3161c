/*
 * On each animator update, passes the current Float value to the panel's applyAnimationProgress,
 * the same as PanelAnimationListener. Non-Float animated values throw ClassCastException.
 */
package app.ui.listeners;

import android.animation.ValueAnimator;

public final class PanelAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final SlidingPanel panel;

    public PanelAnimationUpdater(SlidingPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        SlidingPanel panel = this.panel;
        panel.applyAnimationProgress((Float) animation.getAnimatedValue());
    }
}
