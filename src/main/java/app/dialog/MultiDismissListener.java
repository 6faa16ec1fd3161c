/*
 * Forwards a dismissal to each listener in a DialogDelegate's dismissListeners, in iteration
 * order. This lets several parties observe a dismiss through the single listener slot a dialog
 * offers.
 */
package app.dialog;

import android.content.DialogInterface;

public final class MultiDismissListener implements DialogInterface.OnDismissListener {

    public final DialogDelegate dispatcher;

    public MultiDismissListener(DialogDelegate dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        for (DialogInterface.OnDismissListener listener : dispatcher.dismissListeners) {
            listener.onDismiss(dialog);
        }
    }
}
