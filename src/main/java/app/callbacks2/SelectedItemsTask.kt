package app.callbacks2

import app.data.ContentData
import app.task.AbstractValueList
import app.timeline.model.InsTimelineData
import app.zenroto.listeners.ZenroToListener
import download.task.DownloadTaskVO

/**
 * The posts of one user page handed to the preview screen, opened at the tapped post: the pages
 * are the posts whose media loads, in list order.
 */
class SelectedItemsTask(
    val holder: UserPostsAdapter.PageViewHolder,
    val items: ArrayList<InsTimelineData>,
    val index: Int,
) : AbstractValueList(2) {

    // A post that is not in the list (-1) opens the first page.
    override fun type(): Int = if (index == -1) 0 else items.take(index).count { it.loadMedia(1, false) != null }

    override fun visit(visitor: ZenroToListener) {}

    override fun copyItems(): ArrayList<ContentData> {
        val downloaded: List<DownloadTaskVO> = items.mapNotNull { it.loadMedia(1, false) }
        return downloaded.map { ContentData(it) }.toCollection(ArrayList())
    }
}
