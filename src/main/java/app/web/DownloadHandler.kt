package app.web

import android.content.Intent
import android.net.Uri
import android.webkit.DownloadListener
import android.webkit.WebView

/**
 * A download a web page starts (a file link) is handed to the system: an ACTION_VIEW of the URL,
 * so a browser or a matching app takes it. Nothing happens when no app can open it.
 */
class DownloadHandler(private val webView: WebView) : DownloadListener {

    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        if (url.isNullOrEmpty()) return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        runCatching { webView.context.startActivity(intent) }
    }
}
