/*
 * Lifecycle observer that asks the binder's data helper to refresh whenever the emitted value is a
 * RequestPolicy; values of any other type, and null, are ignored.
 */
package app.dispatch5;

import androidx.lifecycle.Observer;

import retry.RequestPolicy;

public final class ResultObserver implements Observer {
    public final WelfareDialogBinder owner;

    public ResultObserver(WelfareDialogBinder owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        if (value instanceof RequestPolicy) {
            owner.dataAssist.refresh();
        }
    }
}
