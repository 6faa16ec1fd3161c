/*
 * Confirm-button handler for the lock notice that ViewClickHandler's no-ads flow shows; on click
 * it dismisses whichever ConfirmDialog the binder holds in its observer field at that moment, and
 * does nothing if that field is null.
 */
package app.dispatch5;

import android.content.DialogInterface;

import app.dialog.ConfirmDialog;

import app.host.DialogHost;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public final WelfareDialogBinder owner;

    public CancelDialogListener(WelfareDialogBinder owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        ConfirmDialog dialog = owner.observer;
        if (dialog != null) {
            DialogHost.dismiss(dialog);
        }
    }
}
