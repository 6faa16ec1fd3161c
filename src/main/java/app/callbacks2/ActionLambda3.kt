package app.callbacks2

import app.binding.InputBarBaseBinding
import app.core.EventTracker
import app.home.nav.HomeNavAssist
import download.task.DownloadTaskVO
import app.dialog.HomeFragment
import selnevia.instagram.video.downloader.photo.main.MainActivity

/**
 * One function object for several small callbacks of the home screen: [kind] picks what
 * [invoke] does with [owner].
 */
class ActionLambda3(
    @JvmField val owner: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            // The downloaded profiles changed: the recommended accounts follow them.
            5 -> (owner as MainActivity).updateRecommendTabs()
            // The clear icon of the link input empties the field.
            6 -> ((owner as HomeFragment).binding as InputBarBaseBinding).etLinkInput.setText("")
            // The second recent item of the home tab was tapped: its download opens in the preview.
            7 -> {
                EventTracker.logEvent("recent_download_click_two", null)
                (owner as HomeNavAssist).jumpPreviewPage(value as DownloadTaskVO)
            }
        }
    }
}
