package app.analytics;

/** Told of playback analytics events; each event carries the time it happened (EventTime). */
public interface AnalyticsListener {
    /** Event flag of the player's release. */
    int EVENT_PLAYER_RELEASED = 1028;

    final class EventTime {
        /** elapsedRealtime of the event, in ms. */
        public final long realtimeMs;

        public EventTime(long realtimeMs) {
            this.realtimeMs = realtimeMs;
        }
    }

    default void onPlayerReleased(EventTime eventTime) {
    }
}
