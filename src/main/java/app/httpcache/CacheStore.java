package app.httpcache;

import java.io.File;

import app.filesystem.CachePath;

/** The image loader's disk cache: the directory its entries are kept in. */
public final class CacheStore {
    public final CachePath directory;

    CacheStore(CachePath directory) {
        this.directory = directory;
    }

    /** The cache directory, created when missing. */
    public File directoryFile() {
        File dir = directory.file;
        dir.mkdirs();
        return dir;
    }
}
