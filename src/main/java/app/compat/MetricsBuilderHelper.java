/*
 * Static wrappers that set a fixed player name, an audio underrun count and a translation request
 * value under the key android:text, each with one builder call.
 */
package app.compat;

public final class MetricsBuilderHelper {

    public static android.media.metrics.PlaybackMetrics.Builder withPlayerName(android.media.metrics.PlaybackMetrics.Builder b) {
        return b.setPlayerName("ExoPlayerLib");
    }

    public static void applyAudioUnderrunCount(android.media.metrics.PlaybackMetrics.Builder b, int count) {
        b.setAudioUnderrunCount(count);
    }

    public static void addTextTranslationValue(android.view.translation.ViewTranslationRequest.Builder b, android.view.translation.TranslationRequestValue value) {
        b.setValue("android:text", value);
    }
}
