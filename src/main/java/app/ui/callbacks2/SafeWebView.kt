package app.ui.callbacks2

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.webkit.WebView

/**
 * The app's WebView for the in-app browser, login and challenge pages. Calls that a WebView whose
 * renderer is gone (or that was already destroyed) throws on are caught, so a page going away
 * never takes the screen down with it.
 */
open class SafeWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : WebView(context, attrs) {

    private var destroyed = false

    override fun loadUrl(url: String) {
        if (destroyed) return
        runCatching { super.loadUrl(url) }
    }

    override fun loadUrl(url: String, additionalHttpHeaders: MutableMap<String, String>) {
        if (destroyed) return
        runCatching { super.loadUrl(url, additionalHttpHeaders) }
    }

    override fun onPause() {
        if (destroyed) return
        runCatching { super.onPause() }
    }

    override fun onResume() {
        if (destroyed) return
        runCatching { super.onResume() }
    }

    override fun reload() {
        if (destroyed) return
        runCatching { super.reload() }
    }

    /** Detaches from the parent first, then frees the page; a second call does nothing. */
    override fun destroy() {
        if (destroyed) return
        destroyed = true
        runCatching {
            (parent as? ViewGroup)?.removeView(this)
            stopLoading()
            super.destroy()
        }
    }
}
