/*
 * Animator listener tied to one CircularRevealable that passes the animator's start and end on to
 * that view's onRevealStart and onRevealEnd.
 */
package app.reveal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class CircularRevealListener extends AnimatorListenerAdapter {
    public final CircularRevealable revealView;

    public CircularRevealListener(CircularRevealable view) {
        this.revealView = view;
    }

    // Both callbacks notify the view and then throw.
    @Override
    public final void onAnimationStart(Animator animator) {
        this.revealView.onRevealStart();
        throw null;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.revealView.onRevealEnd();
        throw null;
    }
}
