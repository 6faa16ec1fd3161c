/*
 * Applies a fixed height to a substitute view when run, typically as a posted task, by rewriting
 * its layout parameters and setting them back.
 */
package app.ui.callbacks2;

import android.view.View;
import android.view.ViewGroup;

import selnevia.instagram.video.downloader.photo.view.view.SubstituteView;

public final class SetHeightRunnable implements Runnable {
    public final int h;
    public final SubstituteView substituteView;

    public SetHeightRunnable(SubstituteView substituteView, int h) {
        this.substituteView = substituteView;
        this.h = h;
    }

    @Override
    public final void run() {
        View view = this.substituteView;
        // The view must already have layout parameters; setting them back through setLayoutParams
        // makes the view lay out again.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = this.h;
        view.setLayoutParams(layoutParams);
    }
}
