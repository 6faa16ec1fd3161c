package app.downloads

import app.immersive.HostActivity

/**
 * The downloads page's link to the activity it is shown in: while the page is on show, the
 * downloader's requests (interstitials, dialogs) belong to that activity and end with it.
 */
object DownloadsHost {

    /** The page came on show in [host]; nothing changes when it has no such host. */
    fun attach(host: HostActivity?) {
        host ?: return
        MediaDownloader.setActiveRequest(host)
    }
}
