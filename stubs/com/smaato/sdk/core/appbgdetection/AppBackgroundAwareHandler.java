// Stand-in for the Smaato SDK (not the real SDK): a handler whose delayed work waits while the app is in the background.
package com.smaato.sdk.core.appbgdetection;

import android.os.Handler;
import android.os.Looper;

public class AppBackgroundAwareHandler {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable pending;
    private boolean paused;

    /** Runs the work now unless the handler is paused, in which case it waits for unpauseAction. */
    public static void b(AppBackgroundAwareHandler owner, Runnable work) {
        if (owner.paused) {
            owner.pending = work;
        } else {
            owner.handler.post(work);
        }
    }

    /** Drops the work that waits. */
    public static void c(AppBackgroundAwareHandler owner) {
        owner.pending = null;
    }

    /** The app went to the background: new work waits. */
    public void pauseAction() {
        paused = true;
    }

    /** The app came back: work that waited runs. */
    public void unpauseAction() {
        paused = false;
        Runnable work = pending;
        pending = null;
        if (work != null) {
            handler.post(work);
        }
    }
}
