package core

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.DownloadListener

/**
 * A file link tapped in an in-app web page (login, privacy pages) is opened with the system:
 * ACTION_VIEW of its URL from [activity]. Nothing happens when no app can open it.
 */
class WebDownloadListener(private val activity: Activity) : DownloadListener {
    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        if (url.isNullOrEmpty() || activity.isFinishing) return
        runCatching { activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
    }
}
