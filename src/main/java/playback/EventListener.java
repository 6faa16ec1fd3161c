package playback;

import app.feedback.ShareUtils;

import com.google.android.exoplayer2.PlaybackException;

/** Told about playback and load errors; each method does nothing unless overridden. */
public interface EventListener {
    default void onPlayerError(PlaybackException error) {
    }

    default void onLoadError(ShareUtils loadData) {
    }

    default void onCues(java.util.List<?> cues) {
    }

    /** What sends the events to the listeners. */
    final class Owner {
    }
}
