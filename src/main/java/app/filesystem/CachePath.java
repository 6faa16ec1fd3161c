/*
 * Wraps a File as a cache path; instances come only from Factory.create, and toString gives the
 * file's path text.
 */
package app.filesystem;

import java.io.File;

/** A path of the cache's file system. */
public final class CachePath {
    public static final String SEPARATOR = File.separator;

    public final File file;

    private CachePath(File file) {
        this.file = file;
    }

    @Override
    public String toString() {
        return file.getPath();
    }

    public static final class Factory {
        private Factory() {
        }

        public static CachePath create(File file) {
            return new CachePath(file);
        }
    }
}
