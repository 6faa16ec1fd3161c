/*
 * Carries one event time so a listener set can deliver the player-released callback to each object
 * it invokes this with. Objects that are not analytics listeners are silently skipped.
 */
package app.support;

import app.analytics.AnalyticsListener;
import app.util.ListenerSet;

/** Sends the player-released event of eventTime to one analytics listener. */
public final class EventTimeCallback implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;

    public EventTimeCallback(AnalyticsListener.EventTime eventTime) {
        this.eventTime = eventTime;
    }

    @Override
    public void invoke(Object listener) {
        if (listener instanceof AnalyticsListener) {
            ((AnalyticsListener) listener).onPlayerReleased(eventTime);
        }
    }
}
