package app.imagecache;

import app.httpcache.CacheStore;

/** Holds the one disk cache of the image loader, created on first use (under this holder's lock). */
public final class HttpCacheHolder {
    public static final HttpCacheHolder INSTANCE = new HttpCacheHolder();

    public static CacheStore diskCache;

    private HttpCacheHolder() {
    }
}
