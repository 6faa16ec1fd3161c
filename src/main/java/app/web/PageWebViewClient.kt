/*
 * Reports WebView navigation back to WebPageFragment. Page start and page finish refresh its back
 * and forward buttons, and the first finished load logs a timing event. Each link click is first
 * offered to openExternalUrl before the default handling runs.
 */
package app.web

import android.graphics.Bitmap
import android.os.SystemClock
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import app.core.EventTracker

class PageWebViewClient(val fragment: WebPageFragment) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        fragment.updateNavigationButtons()
        // pageLoaded is set below, so only the first finished page per fragment logs its load
        // time, measured from loadStartTime.
        if (!fragment.pageLoaded) {
            EventTracker.logEvent(
                "web_page_load_finish",
                bundleOf(
                    "name" to fragment.pageName,
                    "time" to SystemClock.elapsedRealtime() - fragment.loadStartTime
                )
            )
            fragment.pageLoaded = true
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        fragment.updateNavigationButtons()
    }

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // An exception from openExternalUrl counts as false, so the WebView's default decision
        // applies.
        return runCatching {
            fragment.openExternalUrl(url)
        }.getOrDefault(false) || super.shouldOverrideUrlLoading(view, url)
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        return runCatching {
            fragment.openExternalUrl(request?.url?.toString())
        }.getOrDefault(false) || super.shouldOverrideUrlLoading(view, request)
    }
}
