/*
 * Stateless dismiss listener. Each time its dialog closes, it only reports the
 * "fb_parse_fail_dialog_hide" event name to EventTracker, with no extra parameters.
 */
package app.dialog;

import android.content.DialogInterface;

import app.core.EventTracker;
import app.core.EventTracker;

public final class ParseFailDismissListener implements DialogInterface.OnDismissListener {
    public ParseFailDismissListener() {
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        EventTracker.logEvent("fb_parse_fail_dialog_hide", null);
    }
}
