/*
 * Accepts a path only when it is an existing regular file, so directories are rejected.
 */
package app.analytics;

import java.io.File;
import java.io.FileFilter;

public final class FileOnlyFilter implements FileFilter {

    @Override
    public final boolean accept(File pathname) {
        return pathname.isFile();
    }
}
