package app.dialog;

/**
 * What a dialog does once its delayed release ("BrowserTT:: delayToUnKeep") has been announced on
 * the event bus: app.backend.DispatchRunnable kind 13 posts the log line, then calls
 * onEventPosted.
 */
public interface DialogController {
    void onEventPosted();
}
