package dispatch;

import android.os.Handler;

/**
 * Runs the work handed to it on one Handler's thread. Work it scheduled with a delay is cancelled by
 * removing that DelayedTask from the handler again.
 */
public class HandlerDispatcher {
    public final Handler handler;

    public HandlerDispatcher(Handler handler) {
        this.handler = handler;
    }
}
