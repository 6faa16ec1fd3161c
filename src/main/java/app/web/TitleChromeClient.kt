/*
 * Copies every title the page reports into the shared pageTitle flow, turning null into an empty
 * string.
 */
package app.web

import android.webkit.WebChromeClient
import android.webkit.WebView

class TitleChromeClient(
    val fragment: WebPageFragment
) : WebChromeClient() {
    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        fragment.viewModel.pageTitle.value = title ?: ""
    }
}
