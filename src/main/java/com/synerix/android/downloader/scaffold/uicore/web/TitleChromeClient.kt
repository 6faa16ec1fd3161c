/*
 * Copies each page title the WebView reports into the owning activity's view model text, and uses
 * an empty string for a null title.
 */
package com.synerix.android.downloader.scaffold.uicore.web

import android.webkit.WebChromeClient
import android.webkit.WebView

class TitleChromeClient(private val activity: SimpleWebActivity) : WebChromeClient() {
    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        activity.viewModel.text.value = title.orEmpty()
    }
}
