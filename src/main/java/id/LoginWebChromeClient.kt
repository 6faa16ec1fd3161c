/*
 * Forwards each load-progress value the WebView reports straight to the dialog's progress bar.
 */
package id

import android.webkit.WebChromeClient
import android.webkit.WebView

class LoginWebChromeClient(private val dialog: LoginDialog) : WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        dialog.binding.progressBar.setProgress(newProgress)
    }
}
