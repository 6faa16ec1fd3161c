package app.httpcache;

import app.filesystem.CachePath;

/** How a CacheStore is set up. */
public final class CacheStoreConfig {
    private CacheStoreConfig() {
    }

    public static final class Builder {
        /** Where the cache keeps its entries; must be set before build. */
        public CachePath directory;

        public CacheStore build() {
            if (directory == null) {
                throw new IllegalStateException("directory == null");
            }
            return new CacheStore(directory);
        }
    }
}
