/*
 * Hides a web progress bar once the stored progress reaches completion. Values below 100 leave the
 * bar untouched. At 100 or more, any running animation is stopped before the bar is set to gone.
 */
package app.ui.callbacks2;

import android.animation.ValueAnimator;
import android.view.View;

import selnevia.instagram.video.downloader.photo.view.view.WebProgressBar;

public final class HideProgressRunnable implements Runnable {
    public final WebProgressBar progressBar;
    public final int progress;

    public HideProgressRunnable(int progress, WebProgressBar webProgressBar) {
        this.progress = progress;
        this.progressBar = webProgressBar;
    }

    @Override
    public final void run() {
        // The check uses the progress captured at construction, not the bar's live value.
        if (this.progress >= 100) {
            WebProgressBar progressBar = this.progressBar;
            ValueAnimator animator = progressBar.animator;
            // The animator may be null or idle; cancel is called only while it is running.
            if (animator != null && animator.isRunning()) {
                animator.cancel();
            }
            progressBar.setVisibility(View.GONE);
        }
    }
}
