/*
 * Static wrappers for media-metrics, content-info and view-translation calls that keep no state.
 * getTranslatedText reads the response value stored under the fixed key android:text.
 */
package app.compat;

public final class EventBuilderHelper {

    public static android.media.metrics.PlaybackStateEvent.Builder newPlaybackStateEventBuilder() {
        return new android.media.metrics.PlaybackStateEvent.Builder();
    }

    public static android.view.translation.TranslationResponseValue getTranslatedText(android.view.translation.ViewTranslationResponse resp) {
        return resp.getValue("android:text");
    }

    public static void applyContainerMimeType(android.media.metrics.TrackChangeEvent.Builder b, String mimeType) {
        b.setContainerMimeType(mimeType);
    }

    public static void applyLinkUri(android.view.ContentInfo.Builder b, android.net.Uri uri) {
        b.setLinkUri(uri);
    }
}
