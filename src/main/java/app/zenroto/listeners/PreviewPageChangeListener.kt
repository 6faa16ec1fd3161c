/*
 * Tracks page changes in the preview pager of ZenroToActivity and reads and writes flags on that
 * activity. onPageScrollStateChanged marks every state change as user scrolling, and
 * onPageSelected consumes that mark to show the page, ask the source for more items near the end,
 * and log and post the switch. When the pager goes idle after a gesture that began on the last
 * page with an upward drag, a toast is shown. The upward-drag flag is written by
 * ScrollDirectionTouchListener.
 */
package app.zenroto.listeners

import app.data.ContentData
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.core.EventTracker
import events.EventBus
import app.init.InitHolder
import app.parse.DispatchEvent
import app.preview.PreviewFragment
import app.ui.callbacks.ScopedCallback
import selnevia.instagram.video.downloader.photo.R
import selnevia.instagram.video.downloader.photo.zenroto.ZenroToActivity
import notices.Toasts

class PreviewPageChangeListener(val activity: ZenroToActivity) :
    ViewPager2.OnPageChangeCallback() {

    var userScrolling = false
    /**
     * True only while a gesture that began on the last page has not yet moved; for example, with 5
     * pages, a first callback at position 4 sets it and a later offset of 0.3 clears it.
     */
    var onLastPage = false
    var firstScrollHandled = false

    override fun onPageScrolled(
        position: Int, positionOffset: Float, positionOffsetPixels: Int
    ) {
        // Without pages nothing is tracked.
        val pages = activity.pages ?: return
        if (!firstScrollHandled) {
            firstScrollHandled = true
            onLastPage = position == pages.size - 1
        } else if (positionOffset != 0f) {
            onLastPage = false
        }
    }

    override fun onPageSelected(position: Int) {
        val activity = activity
        // getOrNull turns an out-of-range position into null, which is passed on to showFragment.
        val page = activity.pages?.getOrNull(position) as Fragment?
        activity.setControlsVisible(true)
        // Selections made without a scroll-state change or a pending scroll or jump are ignored;
        // only the jump flag is cleared here.
        if (userScrolling || activity.isScrollPending || activity.isJumpPending) {
            userScrolling = false
            activity.isJumpPending = false
            activity.showFragment(page)
            if (activity.canLoadMore && !activity.isLoadingMore) {
                // Count the preview pages up to the selected one, starting after the first page.
                val pages = activity.pages
                var previewCount = 0
                if (pages != null) {
                    // Index 0 is never counted; for example, at position 5 with four
                    // PreviewFragments among pages 1 to 5, previewCount is 4.
                    for (index in 1 until position + 1) {
                        if (pages.getOrNull(index) is PreviewFragment) {
                            previewCount++
                        }
                    }
                }
                var items: List<*>? = null
                val source = activity.source
                if (source != null) {
                    items = source.values
                    // The copy is cached in source.values, so later selections reuse it.
                    if (items == null) {
                        items = source.copyItems()
                        source.values = items as List<ContentData>
                    }
                }
                // Request more items once the user is within three items of the end.
                if (items != null && previewCount >= items.size - 3) {
                    val loader = activity.source
                    if (loader != null) {
                        loader.loadMore(LoadMoreCallback(loader, ScopedCallback(activity, 5)))
                    }
                    // canLoadMore stays false after one request, so no further request is made
                    // until it is set true again.
                    activity.canLoadMore = false
                    activity.isLoadingMore = false
                }
            }
            val bundle = Bundle()
            bundle.putString("type", activity.sourceType)
            EventTracker.logEvent("preview_swipe_top_bottom", bundle)
            InitHolder.onPageSwitched?.invoke()
            EventBus.instance.post(DispatchEvent(11))
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        val activity = activity
        if (state == ViewPager2.SCROLL_STATE_IDLE) {
            if (onLastPage && activity.scrollUp) {
                Toasts.showToast(activity, R.string.up_to_bottom)
            }
            onLastPage = false
            firstScrollHandled = false
        }
        // Set for every state, idle included, so the next selection is treated as user-driven.
        userScrolling = true
        activity.scrollState = state
    }

}
