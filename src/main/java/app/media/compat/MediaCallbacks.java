package app.media.compat;

import java.util.concurrent.CopyOnWriteArrayList;

/** The media handlers registered with the player (each a Handler). */
public final class MediaCallbacks {
    /** Marks a class as a media handler. */
    public interface Handler {
    }

    public final CopyOnWriteArrayList<Handler> handlers = new CopyOnWriteArrayList<>();
}
