/*
 * Exposes one page's timeline entries as a value list of content, dropping each entry whose
 * loadMedia(1, false) returns null and keeping the rest in list order.
 */
package app.adapter2

import app.data.ContentData
import download.task.DownloadTaskVO as StContent
import app.task.AbstractValueList
import app.timeline.model.InsTimelineData
import app.zenroto.listeners.ZenroToListener as VisitItem
import java.util.ArrayList

class FeedItemsSection(
    val holder: FeedAdapter.FeedViewHolder,
    val list: ArrayList<InsTimelineData>,
    val position: Int
) : AbstractValueList(2) {

    override fun copyItems(): ArrayList<ContentData> {
        val stContentList = ArrayList<StContent>()
        
        // Iterate through the stored items
        for (item in list) {
            val pointer = item.loadMedia(1, false)
            if (pointer != null) {
                stContentList.add(pointer)
            }
        }

        // Map to ContentData
        val result = ArrayList<ContentData>(stContentList.size)
        for (stContent in stContentList) {
            result.add(ContentData(stContent))
        }
        
        return result
    }

    override fun visit(item: VisitItem) {
    }

    override fun type(): Int {
        // Maps a position in list to that entry's index in the copyItems result by counting
        // loadable entries before it: entries [null, X, Y] with position 2 give 1, and a position
        // of -1 gives 0.
        return if (position == -1) 0 else list.take(position).count { it.loadMedia(1, false) != null }
    }
}
