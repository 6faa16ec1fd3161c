/*
 * Wraps a Runnable as a Choreographer frame callback that runs it when the frame arrives. The
 * frame timestamp is ignored.
 */
package app.compat2;

import android.view.Choreographer;

public final class FrameCallbackRunnable implements Choreographer.FrameCallback {
    public final Runnable runnable;

    public FrameCallbackRunnable(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        runnable.run();
    }
}
