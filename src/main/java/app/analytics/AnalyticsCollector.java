package app.analytics;

import android.os.SystemClock;

import app.util.ListenerSet;

/**
 * Collects playback analytics and sends them to its listeners; app.dispatch.DispatchRunnable's default kind sends
 * the release event and then releases every listener.
 */
public final class AnalyticsCollector {
    public final ListenerSet listeners;

    public AnalyticsCollector(ListenerSet.IterationFinishedEvent iterationFinishedEvent) {
        this.listeners = new ListenerSet(iterationFinishedEvent);
    }

    public void addListener(AnalyticsListener listener) {
        listeners.add(listener);
    }

    /** The time of an event happening now. */
    public AnalyticsListener.EventTime currentEventTime() {
        return new AnalyticsListener.EventTime(SystemClock.elapsedRealtime());
    }

    public void sendEvent(AnalyticsListener.EventTime eventTime, int eventFlag, ListenerSet.Event event) {
        listeners.sendEvent(eventFlag, event);
    }
}
