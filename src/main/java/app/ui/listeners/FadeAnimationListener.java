/*
 * On each animation frame, copies the animator's Float value to the alpha of the panel's title,
 * action and footer views, skipping any that are null. An animator yielding non-Float values fails
 * the cast.
 */
package app.ui.listeners;

import android.animation.ValueAnimator;
import android.view.View;

public final class FadeAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final SlidingPanel panel;

    public FadeAnimationListener(SlidingPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        SlidingPanel panel = this.panel;
        float alpha = (Float) animation.getAnimatedValue();
        View t = panel.titleView;
        if (t != null) {
            t.setAlpha(alpha);
        }
        View a = panel.actionView;
        if (a != null) {
            a.setAlpha(alpha);
        }
        View f = panel.footerView;
        if (f != null) {
            f.setAlpha(alpha);
        }
    }
}
