/*
 * Supplies preview pages from download tasks: copyItems wraps each DownloadTaskVO in a new
 * ContentData, and type reports startIndex with -1 mapped to 0, so index 3 gives 3.
 */
package app.preview

import app.data.ContentData
import app.zenroto.listeners.ZenroToListener
import app.task.AbstractValueList
import download.task.DownloadTaskVO

class PreviewListSource(val items: ArrayList<DownloadTaskVO>, val startIndex: Int) : AbstractValueList(2) {

    override fun type(): Int =
        if (startIndex == -1) 0 else startIndex

    override fun copyItems(): ArrayList<ContentData> {
        val copy = ArrayList<ContentData>(items.size)
        for (item in items) {
            copy.add(ContentData(item))
        }
        return copy
    }

    override fun visit(visitor: ZenroToListener) {
    }
}
