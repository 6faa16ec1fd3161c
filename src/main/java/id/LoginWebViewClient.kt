/*
 * Watches the login WebView's navigation to detect a finished login, a security challenge, load
 * errors and links that must not open inside the page. Each finished page is dispatched to
 * EventBus. A challenge page wipes cookies and storage, while any page outside the login and
 * signup paths goes to the dialog's reportLoginSuccess, which checks for a session cookie itself.
 * Requests are mirrored to the main thread through RequestInterceptor, and the error callbacks log
 * only failures of the exact Instagram home URL.
 */
package id

import app.actions.ConfigValueSupplier
import app.actions.NoAdsToggleHandler
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient
import core.CookieCallback
import app.core.EventTracker
import app.core.ViewUtils2
import app.core.WebViewUtils
import app.dialog.MessageDialog3
import events.EventBus
import app.parse.ActionHandler
import app.parse.StringLogSupplier
import tools.MainThreadPoster

class LoginWebViewClient(private val dialog: LoginDialog) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        EventBus.dispatch(StringLogSupplier(url, 3))

        if (url != null && url.contains("/challenge/")) {
            try {
                CookieManager.getInstance().apply {
                    setAcceptCookie(true)
                    removeSessionCookies(CookieCallback())
                    removeAllCookies(null)
                    flush()
                }
                WebStorage.getInstance().deleteAllData()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (url == null || (!url.contains("/accounts/login") && !url.contains("/accounts/signup"))) {
            EventBus.dispatch(ConfigValueSupplier(7))
            dialog.reportLoginSuccess(url)
        }
        // Flushes on every finished page so cookies set during the login are written to storage.
        CookieManager.getInstance().flush()
    }

    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        // Only an exact match counts, so failures of other resources or of a login URL with a path
        // are not logged; error code -6 also logs a network-error event.
        if (failingUrl == "https://www.instagram.com/") {
            if (errorCode == -6) {
                EventTracker.logEvent("ins_login_networkError", null)
            }
            EventTracker.logEvent("ins_login_error", Bundle().apply {
                putString(
                    "real_cause",
                    "onReceivedError[errorCode=$errorCode], ${description ?: ""}"
                )
            })
        }
    }

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, response: WebResourceResponse?) {
        super.onReceivedHttpError(view, request, response)
        if (request?.url?.toString() == "https://www.instagram.com/") {
            // A missing response is logged with code -999.
            val code = response?.statusCode ?: -999
            EventTracker.logEvent("ins_login_error", Bundle().apply {
                putString("real_cause", "onReceivedHttpError, errorCode=$code")
            })
        }
    }

    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        // Returning true tells WebView the renderer crash was handled, so the app process is not
        // killed with it; the WebView itself is not recreated here.
        return true
    }

    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        // WebView calls this on a background thread, so dialog work is posted to the main thread;
        // returning the super result lets the request load normally.
        val url = request?.url?.toString()
        if ("https://www.instagram.com/accounts/login/ajax/" == url) {
            EventTracker.logEvent("ins_site_login_click", null)
        }
        MainThreadPoster.post(RequestInterceptor(0, dialog, url))
        return super.shouldInterceptRequest(view, request)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url?.toString() ?: return super.shouldOverrideUrlLoading(view, request)
        // Intent and app-link schemes are consumed without loading.
        if (url.startsWith("intent:") || url.startsWith("https://applink.instagram.com") || url.startsWith("itms-appss")) {
            return true
        }
        // Facebook OAuth sign-up is stopped in the WebView and replaced by a message dialog whose
        // two buttons call ActionHandler and NoAdsToggleHandler.
        if (url.contains("https://m.facebook.com/dialog/oauth")) {
            EventTracker.logEvent("system_browser_register_dialog_show", null)
            ViewUtils2.showDialogSafely(
                MessageDialog3.Factory.newInstance(
                    null,
                    dialog.context.getString(selnevia.instagram.video.downloader.photo.R.string.dialog_system_browser_window_start_register_ins_account),
                    dialog.context.getString(selnevia.instagram.video.downloader.photo.R.string.dialog_system_browser_window_start_register_ins_account_negative),
                    dialog.context.getString(selnevia.instagram.video.downloader.photo.R.string.dialog_ok),
                    { ActionHandler(dialog, 6).invoke(it) },
                    { NoAdsToggleHandler(1).invoke(it) },
                ),
                dialog.activity
            )
            return true
        }
        // Links that WebViewUtils.handleExternalUrl reports as handled are kept out of the
        // WebView.
        if (WebViewUtils.handleExternalUrl(dialog.activity, request)) {
            return true
        }
        return super.shouldOverrideUrlLoading(view, request)
    }
}
