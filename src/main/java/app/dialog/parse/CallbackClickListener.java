/*
 * Click handler that always dismisses its confirm dialog first, then runs the optional callback.
 * With a null callback, the click only closes the dialog.
 */
package app.dialog.parse;

import android.view.View;

import kotlin.jvm.functions.Function0;

import app.host.DialogHost;

public final class CallbackClickListener implements View.OnClickListener {
    public final Function0 callback;
    public final ConfirmDialog owner;

    @Override
    public final void onClick(View view) {
        DialogHost.dismiss(this.owner);
        Function0 function0 = this.callback;
        if (function0 != null) {
            function0.invoke();
        }
    }

    public CallbackClickListener(ConfirmDialog confirmDialog, Function0 function0) {
        this.owner = confirmDialog;
        this.callback = function0;
    }
}
