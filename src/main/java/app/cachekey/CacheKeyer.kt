/*
 * Turns a Coil request's data and options into a cache-key string.
 */
package app.cachekey

import coil.request.Options

interface CacheKeyer<T : Any> {
    fun key(data: T, options: Options): String
}
