/*
 * A Consumer whose action is chosen by kind at construction. Kind 0 removes the Runnable item from
 * the Handler held in payload and clears the pending task of the DelayedTaskRunner held in owner.
 * Any other kind passes the item, owner and payload to an EventListenerNotifications call.
 */
package app.ads4;

import android.os.Handler;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;

public final class DispatchConsumer
        implements Consumer {
    public final Object owner;
    public final Object payload;
    public final int kind;


    public DispatchConsumer(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void accept(Object item) {
        // The casts below assume that the types of owner and payload match kind; a mismatch throws
        // ClassCastException when accept runs.
        switch (kind) {
            case 0: {
                Runnable runnable = (Runnable)item;
                DelayedTaskRunner runner = (DelayedTaskRunner)owner;
                Handler handler = (Handler) payload;
                handler.removeCallbacks(runnable);
                runner.pendingTask = null;
                break;
            }
            default:
                EventListenerNotifications.f((EventListener)item, (EventListenerNotifications)owner, (Throwable)payload);
                break;
        }
    }
}
