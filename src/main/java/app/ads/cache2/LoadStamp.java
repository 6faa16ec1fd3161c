package app.ads.cache2;

/**
 * When a cached ad was loaded (wall-clock milliseconds), taken when its holder is made.
 */
public final class LoadStamp {
    public final long loadTime = System.currentTimeMillis();
}
