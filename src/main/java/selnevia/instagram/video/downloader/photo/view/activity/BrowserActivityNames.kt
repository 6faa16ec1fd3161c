package selnevia.instagram.video.downloader.photo.view.activity

import account.db.UserAccount
import android.app.Activity
import androidx.lifecycle.Observer
import app.core.WebViewUtils
import app.core.suppliers.AccountManager

/*
 * The names the in-app browser reads in the form it uses them, each pointing at the member that
 * holds it.
 */

/** Whether the WebView holds an Instagram login (a non-empty sessionid cookie). */
internal fun WebViewUtils.isInsLogin(): Boolean = isLoggedIn()

/** The WebView's Instagram cookies, or null while they hold no login. */
internal fun WebViewUtils.getLoginCookies(): String? = getCookies()?.takeIf { hasSessionId(it) }

/** The browser's WebView settings (JavaScript, storage, user agent, third-party cookies). */
internal fun WebViewUtils.setupSettings(webView: app.ui.callbacks2.SafeWebView) = configureWebSettings(webView)

/** Links the page cannot open itself (other schemes, Play, file links) go to outside apps. */
internal fun WebViewUtils.handleOverrideUrl(activity: Activity, request: android.webkit.WebResourceRequest?): Boolean =
    handleExternalUrl(activity, request)

/** Follows account changes (added, switched, removed). */
internal fun AccountManager.addListener(observer: Observer<UserAccount>) = accountUpdates.observe(observer)

internal fun AccountManager.removeListener(observer: Observer<UserAccount>) = accountUpdates.removeObserver(observer)

/**
 * A login made in the browser's WebView becomes the app's account (added, or refreshed when
 * known, and made current), with the "connected" toast.
 */
@Suppress("UNUSED_PARAMETER")
internal fun AccountManager.syncLogin(activity: Activity, cookies: String) {
    addAccount(cookies, true)
}

/**
 * The browser menu's "Download failed?", once the browser has gone back to its start page: when
 * the page had sent media before, the last dump runs again ([retry]); otherwise the feedback
 * sheet opens, as the question bar does. [url] is the page the user was on (logged).
 */
internal fun jsbridge.LoginReportHolder.reportAnswer(hasHistory: Boolean, retry: () -> Unit, url: String) {
    events.EventBus.debug { "reportAnswer: hasHistory=$hasHistory, url=$url" }
    if (hasHistory) retry() else app.host.DialogHost.show(app.dialog.FeedbackDialog(activity))
}
