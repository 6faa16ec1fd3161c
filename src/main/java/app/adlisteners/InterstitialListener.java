package app.adlisteners;

import ad.callback.PendingCallback;
import ad.event.AdEventReporter;
import app.interstitial.PendingInterstitial;

/**
 * Waits for the impression of a pending interstitial (set as AdEventReporter.listener by app.tasks2.TaskRunnable
 * kind 8): it is handed to the reporter as its pending callback, which tells onSuccess of the first matching
 * impression.
 */
public final class InterstitialListener {
    public final PendingInterstitial pending;

    public InterstitialListener(PendingInterstitial pending) {
        this.pending = pending;
        AdEventReporter.INSTANCE.setPendingCallback(new PendingCallback(new PendingCallback.Request(
                pending.host, pending.backEnabled, pending.downloadEnabled, pending.onSuccess)));
    }
}
