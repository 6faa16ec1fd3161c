package app.cachekey

import imageload.RequestOptions

/**
 * Maps a data value plus request options to a string cache key.
 */
interface CacheKeyer<T : Any> {
    fun key(data: T, options: RequestOptions): String
}
