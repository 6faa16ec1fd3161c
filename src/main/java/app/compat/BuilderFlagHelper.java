/*
 * Static one-line wrappers that each apply a single setting to an Android media-metrics, job or
 * content builder. The wrappers that return the builder let calls be chained, and the void ones
 * change the passed builder in place.
 */
package app.compat;

public final class BuilderFlagHelper {

    public static android.media.ApplicationMediaCapabilities.Builder addDolbyVisionHdr(android.media.ApplicationMediaCapabilities.Builder b) {
        return b.addSupportedHdrType("android.media.feature.hdr.dolby_vision");
    }

    public static android.media.metrics.PlaybackMetrics.Builder withPlayerVersion(android.media.metrics.PlaybackMetrics.Builder b) {
        // The version is a fixed literal, so every metrics builder passed through here gets the
        // same player version string.
        return b.setPlayerVersion("2.18.1");
    }

    public static void applyExpedited(android.app.job.JobInfo.Builder b) {
        b.setExpedited(true);
    }

    public static void applyDroppedFrames(android.media.metrics.PlaybackMetrics.Builder b, int count) {
        b.setVideoFramesDropped(count);
    }

    public static void applyTrackStatePresent(android.media.metrics.TrackChangeEvent.Builder b) {
        b.setTrackState(1);
    }

    public static void applyContentFlags(android.view.ContentInfo.Builder b, int flags) {
        b.setFlags(flags);
    }
}
