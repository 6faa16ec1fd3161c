package wallpaper;

/** A player's state as reported to its listeners: whether it plays when ready, and its playback state. */
public final class WallpaperHelper {
    public final boolean playWhenReady;
    public final int playbackState;

    public WallpaperHelper(boolean playWhenReady, int playbackState) {
        this.playWhenReady = playWhenReady;
        this.playbackState = playbackState;
    }
}
