package app.playback;

/** Told of playback events; EventInfo is when an event happened. */
public interface PlaybackListener {
    final class EventInfo {
        /** elapsedRealtime of the event, in ms. */
        public final long realtimeMs;

        public EventInfo(long realtimeMs) {
            this.realtimeMs = realtimeMs;
        }
    }
}
