/*
 * Turns an integer ValueAnimator into step-by-step scrolling: each frame scrolls the target view
 * by the change since the last frame.
 */
package app.ui.scroll;

import app.common.ObjectPool;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.AbsListView;

import androidx.annotation.NonNull;

public final class ScrollAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public View contentView;
    public View overlayView;
    /**
     * Starts at 0, so the first frame scrolls by the full animated value.
     */
    public int lastValue = 0;
    public final ObjectPool pool = new ObjectPool(3);
    public View targetView;
    public final View anchorView;
    public final View rootView;

    public ScrollAnimatorListener(@NonNull View view) {
        this.targetView = view;
        this.anchorView = view;
        this.rootView = view;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(@NonNull ValueAnimator valueAnimator) {
        // The animator must produce Integer values, or this cast fails.
        int intValue = (Integer) valueAnimator.getAnimatedValue();
        try {
            // Scroll by the distance animated since the previous frame.
            float scaleY = this.targetView.getScaleY() * (intValue - this.lastValue);
            // The step is scaled by the view's Y scale and truncated to int. For example, values
            // 10 then 50 with scale 1 scroll 40 pixels.
            View view = this.targetView;
            // AbsListView moves its items with scrollListBy, while other views use scrollBy.
            if (view instanceof AbsListView) {
                ((AbsListView) view).scrollListBy((int) scaleY);
            } else {
                view.scrollBy(0, (int) scaleY);
            }
        } catch (Throwable th) {
            // Scroll errors are printed and swallowed, so the animation continues.
            th.printStackTrace();
        }
        // Updated even after a failure, so the next step stays relative to this frame.
        this.lastValue = intValue;
    }
}
