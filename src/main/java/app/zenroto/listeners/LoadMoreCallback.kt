package app.zenroto.listeners

import app.task.AbstractValueList

/**
 * Handed to a preview source's [AbstractValueList.loadMore]: the source calls it once more items
 * are loaded, with whether still more may follow, and [onLoaded] (the preview screen) is told.
 */
class LoadMoreCallback(
    val source: AbstractValueList,
    private val onLoaded: (Any?) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(hasMore: Boolean) {
        onLoaded(hasMore)
    }
}
