package app.dialog;

import android.content.DialogInterface;

import app.core.EventTracker;
import app.startup2.Logger2;

public final class ParseFailDismissListener implements DialogInterface.OnDismissListener {
    public ParseFailDismissListener() {
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Logger2 eventAgent = EventTracker.eventAgent;
        // Logs the hide event on every dismissal, whatever closed the dialog.
        EventTracker.logEvent("fb_parse_fail_dialog_hide", null);
    }
}
