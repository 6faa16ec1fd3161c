/*
 * Loads the next timeline page while scrolling down. When the holder is idle and its timeline is
 * downloadable, the last visible grid position is compared with the item count. Reaching the end
 * sets the adapter's loading state and calls loadTimeline(false).
 */
package app.callbacks2

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.timeline.model.InsTimeline
import events.EventBus

/**
 * 列表滚动监听：向下滚动且接近列表末尾时加载下一页。
 */
class PageScrollListener(
    val holder: PersonalPageHolder,
    val layoutManager: GridLayoutManager,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // 正在加载或几乎没有向下滚动时忽略
        if (holder.loading || dy <= 1) return
        val timeline: InsTimeline? = holder.timeline

        EventBus.instance.post { "onScrolled: timeline=$timeline" }

        if (timeline == null || !timeline.isDownloadable()) return
        val totalCount: Int = timeline.timelineDataList?.size ?: 0
        val lastPosition: Int = layoutManager.findLastVisibleItemPosition()

        EventBus.instance.post { "onScrolled: total=$totalCount, last=$lastPosition" }

        // Zero-based: with 30 items this fires once position 30 or later is visible, and a
        // timeline of 0 or 1 items never pages.
        if (totalCount > 1 && totalCount <= lastPosition) {
            EventBus.instance.post { "onScrolled: load next page" }

            holder.adapter.setLoading(true)
            holder.loadTimeline(false) // 翻页
        }
    }
}
