/*
 * Adapts a Choreographer to Executor. Each task is wrapped in a FrameCallbackRunnable and posted
 * as a frame callback, so it runs once, at the next frame, on the choreographer's thread.
 */
package app.compat2;

import android.view.Choreographer;

import java.util.concurrent.Executor;

public final class ChoreographerExecutor implements Executor {
    public final Choreographer choreographer;

    public ChoreographerExecutor(Choreographer choreographer) {
        this.choreographer = choreographer;
    }

    @Override
    public final void execute(Runnable runnable) {
        FrameCallbackRunnable frameCallback = new FrameCallbackRunnable(runnable);
        choreographer.postFrameCallback(frameCallback);
    }
}
