package preview

/**
 * Told when a preview's post detail has finished loading (MediaActionHandler kind 0), with whether
 * the timeline database was written.
 */
fun interface PreviewLoadCallback {
    fun invoke(useDatabase: Boolean)
}
