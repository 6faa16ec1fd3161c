package analytics;

/** Told of playback analytics events; EventInfo is when an event happened. */
public interface PlaybackAnalyticsListener {
    final class EventInfo {
        /** elapsedRealtime of the event, in ms. */
        public final long realtimeMs;

        public EventInfo(long realtimeMs) {
            this.realtimeMs = realtimeMs;
        }
    }
}
