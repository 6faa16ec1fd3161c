/*
 * Applies an animator's current Float value as alpha, choosing the views by kind. Kind 0 fades the
 * SlidingPanel's title, action and footer views, skipping null ones, the same as
 * FadeAnimationListener. The target must match kind or the cast fails on the first frame.
 */
package app.ui.listeners;

import android.animation.ValueAnimator;
import android.view.View;

public final class FadeAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public FadeAnimatorListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch (kind) {
            case 0: {
                SlidingPanel panel = (SlidingPanel) this.target;
                float alpha = (Float) animator.getAnimatedValue();
                View title = panel.titleView;
                if (title != null) {
                    title.setAlpha(alpha);
                }
                View action = panel.actionView;
                if (action != null) {
                    action.setAlpha(alpha);
                }
                View footer = panel.footerView;
                if (footer != null) {
                    footer.setAlpha(alpha);
                }
                break;
            }
            default: {
                // Any kind other than 0 casts the target to b_2 and sets the value as alpha on its
                // field d.
                com.google.android.material.textfield.m_2 delegate =
                        (com.google.android.material.textfield.b_2) this.target;
                float alpha = (Float) animator.getAnimatedValue();
                delegate.d.setAlpha(alpha);
                break;
            }
        }
    }
}
