package app.files;

import java.io.File;

/** Files of the app's caches. */
public final class FileUtils {
    private FileUtils() {
    }

    /** The image cache's directory under cacheDir. */
    public static File createCacheFile(File cacheDir) {
        return new File(cacheDir, "image_cache");
    }
}
