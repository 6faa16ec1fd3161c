package items

import selnevia.instagram.video.downloader.photo.view.activity.DownloadHistoryActivity

/**
 * Told the number of checked items of the history page shown (kind 4): the delete bar shows it.
 */
class ItemCallback(private val activity: DownloadHistoryActivity, private val kind: Int) : (Int) -> Unit {
    override fun invoke(count: Int) {
        activity.updateCountText(count)
    }
}
