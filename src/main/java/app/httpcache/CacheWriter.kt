package app.httpcache

/**
 * The disk cache's journal writer as its fault handler sees it: [failed] is set once a write to
 * the journal has failed, and stays set.
 */
class CacheWriter {
    @JvmField
    var failed: Boolean = false
}
