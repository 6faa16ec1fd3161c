package app.util;

import android.content.DialogInterface;

import app.core.EventTracker;

/**
 * Dismiss listener of the rating dialog that the main screen shows after downloads: logs that the dialog was
 * closed (rated or not).
 */
public final class ScoreDismissListener implements DialogInterface.OnDismissListener {

    @Override
    public final void onDismiss(DialogInterface dialog) {
        EventTracker.logEvent("score_dialog_dismiss", null);
    }
}
