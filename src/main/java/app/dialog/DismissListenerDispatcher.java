/*
 * Fans one dialog dismissal out to every listener in the BaseDialog's dismissListeners, in
 * iteration order, passing the same DialogInterface to each.
 */
package app.dialog;

import android.content.DialogInterface;

import java.util.Iterator;

public final class DismissListenerDispatcher implements DialogInterface.OnDismissListener {

    public final BaseDialog listeners;

    public DismissListenerDispatcher(BaseDialog listeners) {
        this.listeners = listeners;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Iterator<DialogInterface.OnDismissListener> it = listeners.dismissListeners.iterator();
        while (it.hasNext()) {
            it.next().onDismiss(dialog);
        }
    }
}
