/*
 * Feeds the preview screen. type reports the start position, using 0 when the task was not found
 * (-1). copyItems wraps each task of the shared list in ContentData, reading the list only when it
 * is called.
 */
package app.downloads2

import app.data.ContentData
import app.zenroto.listeners.ZenroToListener
import app.task.AbstractValueList
import download.task.DownloadTaskVO
import kotlin.jvm.internal.Ref

class PreviewPageProvider(private val tasks: Ref.ObjectRef<List<DownloadTaskVO>>, private val position: Int) : AbstractValueList(2) {

    override fun type(): Int {
        return if (position == -1) 0 else position
    }

    override fun copyItems(): ArrayList<ContentData> {
        return ArrayList<ContentData>().apply {
            addAll(tasks.element.map {
                ContentData(it)
            })
        }
    }

    override fun visit(zenroToListener: ZenroToListener) {}
}
