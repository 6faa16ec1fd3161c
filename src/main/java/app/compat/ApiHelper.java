/*
 * Static one-line wrappers that each pass their arguments straight to one platform call: reading a
 * rounded corner from window insets, setting or clearing a render effect, and setting fields on
 * media-metrics builders. None of them keeps state, so they can be called in any order.
 */
package app.compat;

import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;
import android.view.RoundedCorner;
import android.view.View;
import android.view.WindowInsets;

public final class ApiHelper {
    /**
     * Asks for the corner at position 0; the result may be null when the display reports no corner
     * there.
     */
    public static RoundedCorner getTopLeftCorner(WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(0);
    }

    public static void applyRenderEffect(RenderNode renderNode, RenderEffect renderEffect) {
        renderNode.setRenderEffect(renderEffect);
    }

    public static void setPlaybackStreamType(PlaybackMetrics.Builder builder, int i) {
        builder.setStreamType(i);
    }

    public static void setAudioSampleRate(TrackChangeEvent.Builder builder, int i) {
        builder.setAudioSampleRate(i);
    }

    /**
     * Passing null removes any effect previously set on the view.
     */
    public static void clearRenderEffect(View view) {
        view.setRenderEffect((RenderEffect) null);
    }

    public static void setTrackHeight(TrackChangeEvent.Builder builder, int i) {
        builder.setHeight(i);
    }
}
