package immersive

import android.view.View
import app.downloads.DownloadsFragment
import app.ui.postselect.PostActionHandler
import selnevia.instagram.video.downloader.photo.view.activity.DownloadHistoryActivity

/**
 * The download history's selection callbacks, by kind. 0: told whether any item is checked, the
 * delete bar shows or hides ([PostActionHandler] kind 4). 1: the "delete" entry of the options
 * card closes the card and puts the page shown into selection mode. 2: the close of the delete bar
 * leaves selection mode on every page ([DownloadsFragment.stopPlaying]).
 */
class ActivityCallback(private val activity: DownloadHistoryActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> PostActionHandler(activity, 4).invoke(value as Boolean)
            2 -> activity.historyFragment.stopPlaying()
            else -> {
                activity.binding.cardOptions.visibility = View.GONE
                activity.historyFragment.currentFragment.adapter?.setEditMode(true)
                PostActionHandler(activity, 4).invoke(true)
            }
        }
    }
}
