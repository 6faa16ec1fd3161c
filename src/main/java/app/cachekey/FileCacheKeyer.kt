/*
 * Keys a File by its path, optionally suffixed with its last-modified time so an edited file gets
 * a new key.
 */
package app.cachekey

import coil.request.Options

import java.io.File

class FileCacheKeyer(private val includeCacheInvalidation: Boolean) : CacheKeyer<File> {
    override fun key(data: File, options: Options): String {
        return if (includeCacheInvalidation) {
            "${data.path}:${data.lastModified()}"
        } else {
            data.path
        }
    }
}
