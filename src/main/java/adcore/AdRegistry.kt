package adcore

import precache.AdPreCacheManager

/** The ad side's shared parts, set by the application at start. */
object AdRegistry {
    /** The pre-cache manager; null until the application sets it. */
    @JvmStatic
    var preCacheManager: AdPreCacheManager? = null
}
