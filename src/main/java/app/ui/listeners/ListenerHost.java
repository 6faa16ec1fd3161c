package app.ui.listeners;

import android.animation.Animator;
import android.view.View;

/**
 * Holds an animator and the view it moves; a posted runnable (app.dispatch5.DispatchRunnable kind 2)
 * starts the animator and then has the host animate the view at once (delay 0).
 */
public abstract class ListenerHost {
    public Animator animator;
    public View view;

    /** Animates view after delay milliseconds. */
    public abstract void animate(View view, long delay);
}
