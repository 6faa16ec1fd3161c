/*
 * Wraps chosen timeline entries as a value list. copyItems turns each entry for which loadMedia(1,
 * false) returns a task into ContentData and skips entries that return null. type counts such
 * entries among the first requestedType items.
 */
package app.callbacks2

import app.data.ContentData
import app.zenroto.listeners.PreviewListener
import app.task.AbstractValueList
import app.timeline.model.InsTimelineData
import download.task.DownloadTaskVO

/**
 * 把选中的时间线条目转换为可展示的内容列表。
 */
class SelectedItemsProvider(
    val holder: PersonalPageHolder,
    val items: ArrayList<InsTimelineData>,
    val requestedType: Int,
) : AbstractValueList(2) {

    // -1 视为 0
    override fun type(): Int = if (requestedType == -1) 0 else items.take(requestedType).count { it.loadMedia(1, false) != null }

    override fun visit(visitor: PreviewListener) {}

    @Suppress("UNCHECKED_CAST")
    override fun copyItems(): ArrayList<ContentData> {
        val downloaded: List<DownloadTaskVO> = items.mapNotNull { it.loadMedia(1, false) }
        return downloaded.map { ContentData(it) }.toCollection(ArrayList())
    }
}
