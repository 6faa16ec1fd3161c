/*
 * Accepts only regular files, rejecting directories and null paths.
 */
package app.analytics

import java.io.File
import java.io.FileFilter

internal class FileOnlyFilter : FileFilter {
    override fun accept(pathname: File?) = pathname?.isFile == true
}
