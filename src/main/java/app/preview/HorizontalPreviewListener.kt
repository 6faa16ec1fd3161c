package app.preview

import download.task.DownloadTaskVO
import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MultiInfoHorizontalLayout

/**
 * Refreshes the horizontal layout from a task update, but only for the task whose media source
 * matches this item's.
 */
class HorizontalPreviewListener(
    private val item: DownloadTaskVO,
    private val layout: MultiInfoHorizontalLayout,
    private val fragment: PreviewFragment
) : (DownloadTaskVO?) -> Unit {
    override fun invoke(task: DownloadTaskVO?) {
        if (task != null && task.mediaInfo.source == item.mediaInfo.source) {
            layout.updateStatus(fragment, task, false)
        }
    }
}
