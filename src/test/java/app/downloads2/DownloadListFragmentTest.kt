/*
 * Checks how a download history page filters and orders tasks through sortTasks. The tasks are
 * DownloadTaskVO objects whose MediaInfo is filled only from a name, type, time and size, with the
 * rest empty or zero.
 */
package app.downloads2

import app.db.media.MediaInfo
import download.task.DownloadTaskVO
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DownloadListFragmentTest {

    private fun task(name: String, type: String, time: Long, size: Long) = DownloadTaskVO(
        MediaInfo(name, name, null, null, null, null, null, 0L, time, type, size, null, 0, null, null, null)
    )

    /** A history page lists only its own type: newest first, or largest first by size; an unknown order lists nothing. */
    @Test
    fun pagesFilterByTypeAndSortByTimeOrSize() {
        val all = listOf(task("a", "video", 1, 5), task("b", "photo", 2, 50), task("c", "video", 3, 20), task("d", "video", 2, 25))
        val page = DownloadListFragment.newInstance(DownloadListFragment.KEY_LINK_VIDEO)

        // Trace for the video page: photo b is dropped; by time it gives c(3), d(2), a(1); by size
        // it gives d(25), c(20), a(5).
        assertEquals(listOf("c", "d", "a"), page.sortTasks(all).map { it.mediaInfo.source })
        page.sortOrder = "sort_by_size"
        assertEquals(listOf("d", "c", "a"), page.sortTasks(all).map { it.mediaInfo.source })
        page.sortOrder = "sort_by_name"
        assertEquals(emptyList<String>(), page.sortTasks(all).map { it.mediaInfo.source })
    }
}
