/*
 * Static wrappers that forward to android.media.metrics builders and to the ScrollCaptureTarget
 * constructor, holding no state of their own.
 */
package app.compat;

import android.graphics.Point;
import android.graphics.Rect;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;
import android.view.ScrollCaptureCallback;
import android.view.ScrollCaptureTarget;
import android.view.View;

public final class MetricsHelper {
    /**
     * Always writes the same fixed player name and returns the builder so calls can be chained;
     * the other setters here return nothing.
     */
    public static PlaybackMetrics.Builder setPlayerName(PlaybackMetrics.Builder builder) {
        return builder.setPlayerName("AndroidXMedia3");
    }

    public static ScrollCaptureTarget createScrollCaptureTarget(View view, Rect rect, Point point, ScrollCaptureCallback scrollCaptureCallback) {
        return new ScrollCaptureTarget(view, rect, point, scrollCaptureCallback);
    }

    public static void setPlaybackType(PlaybackMetrics.Builder builder, int i) {
        builder.setPlaybackType(i);
    }

    /**
     * The duration is passed through in milliseconds with no conversion.
     */
    public static void setNetworkTransferDurationMillis(PlaybackMetrics.Builder builder, long j) {
        builder.setNetworkTransferDurationMillis(j);
    }

    public static void setLanguageRegion(TrackChangeEvent.Builder builder, String str) {
        builder.setLanguageRegion(str);
    }
}
