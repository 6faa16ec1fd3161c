package app.player;

/** The media url a player view is bound to (currMediaUrl), so a new url can be told from the current one. */
public final class MediaUrlBinder {
    public String currMediaUrl;

    /** Binds url; true when it differs from the one bound before. */
    public boolean bind(String url) {
        boolean changed = url == null ? currMediaUrl != null : !url.equals(currMediaUrl);
        currMediaUrl = url;
        return changed;
    }
}
