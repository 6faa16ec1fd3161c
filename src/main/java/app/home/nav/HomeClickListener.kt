package app.home.nav

import android.view.View
import app.core.ViewUtils2
import app.dialog.GuideFragment
import selnevia.instagram.video.downloader.photo.view.activity.DownloadHistoryActivity

/**
 * The home tab's clicks, by kind: 0 opens the download history, 1 ("how to download") opens the
 * guide dialog. Nothing happens while the fragment is not attached.
 */
class HomeClickListener(private val fragment: HomeFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val activity = fragment.activity ?: return
        when (kind) {
            0 -> DownloadHistoryActivity.Launcher.start(activity)
            else -> ViewUtils2.showGuide(GuideFragment(activity), activity)
        }
    }
}
