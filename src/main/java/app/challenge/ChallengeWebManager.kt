/*
 * Owns one lazily created WebView and tracks whether its latest finished page is an account
 * challenge. initWebView does nothing unless enabled is true and App.instance is set. The page
 * client raises loading when a page starts. When a page finishes, it checks the URL against the
 * challenge prefix and calls setChallengeState before clearing loading. setChallengeState updates
 * challengeActive, resets handled on entry into a challenge and posts the result to
 * challengeState. AccountLockDialog.Launcher reads challengeActive and handled, and it sets
 * handled once it shows the dialog.
 */
package app.challenge

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.MutableLiveData
import app.callbacks.ValueInvoker
import events.EventBus
import app.core.EventTracker
import app.core.WebViewUtils
import app.parse.BoundThunk
import app.parse.LogFormatFunction
import app.ui.callbacks2.SafeWebView
import selnevia.instagram.video.downloader.photo.app.App

@SuppressLint("StaticFieldLeak")
object ChallengeWebManager {
    @JvmField
    var webView: SafeWebView? = null
    @JvmField
    var enabled: Boolean = false
    @JvmField
    var challengeActive: Boolean = false
    @JvmField
    var handled: Boolean = false
    @JvmField
    var loading: Boolean = false
    val challengeState = MutableLiveData<Boolean>()
    @JvmField
    val dispatcher = ObserverCallback(0)

    @JvmStatic
    fun initWebView() {
        // At most one WebView exists; once one is stored, later calls return at once.
        if (!enabled || webView != null) return
        val app = App.instance!!
        var newWebView: SafeWebView? = null
        // If construction throws, webView stays null, so a later call can try again.
        try {
            newWebView = SafeWebView(app)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        if (newWebView == null) return
        webView = newWebView
        WebViewUtils.configureWebSettings(newWebView)
        CookieManager.getInstance().setAcceptThirdPartyCookies(newWebView, true)
        newWebView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Stays true from page start until after setChallengeState runs on finish, which
                // lets a reloaded challenge page be reported again.
                loading = true
                EventBus.log(UrlLogMessage(url))
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                EventBus.log(PageLogMessage(url))
                val isChallenged = url != null && url.startsWith("https://www.instagram.com/challenge/")
                val isChallengePage = isChallenged
                // challengeActive still holds the previous page's value here, so the trigger event
                // fires only on entering a challenge, not on each challenge page.
                if (isChallengePage && !challengeActive) {
                    val eventName = "account_lock_trigger"
                    EventTracker.logEvent(eventName, null)
                }
                setChallengeState(isChallengePage)
                loading = false
            }

            override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
                // Returning true tells WebView the renderer loss was handled, so the app process
                // is not terminated with it.
                return true
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                val url = request?.url
                if (url != null) {
                    val value = url.toString()
                    EventBus.log(LogFormatFunction(value, 1))
                    // Links that would open another app are not loaded.
                    if (value.startsWith("intent:") || value.startsWith("https://applink.instagram.com")
                        || value.startsWith("itms-appss")
                    ) {
                        // Returning true cancels the navigation inside the WebView; other URLs
                        // fall through to the default handling.
                        return true
                    }

                }
                return super.shouldOverrideUrlLoading(view, request)
            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                response: WebResourceResponse?
            ) {
                super.onReceivedHttpError(view, request, response)
                EventBus.log(HttpErrorLogMessage(response))
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                EventBus.logError(ValueInvoker(1, error, request))
            }
        }
        newWebView.setWebChromeClient(object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                EventBus.log(BoundThunk(consoleMessage, 1))
                return super.onConsoleMessage(consoleMessage)
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                EventBus.log(ProgressLogMessage(newProgress))
            }
        })
    }

    /** Whether the last page seen was an account challenge (the browser's name for challengeActive). */
    val inChallenge: Boolean
        get() = challengeActive

    /** The browser's page-finished report: whether the page is a challenge page; see [setChallengeState]. */
    fun updateChallenge(isChallengePage: Boolean) = setChallengeState(isChallengePage)

    /**
     * Posts only on a change or on a repeat challenge: false→true posts true and clears handled;
     * true→false posts false; false→false posts nothing. true→true posts only when handled and
     * loading are both true, i.e. a challenge page finished loading again after the dialog was
     * shown, which clears handled so the dialog can return.
     */
    fun setChallengeState(active: Boolean) {
        val logger = EventBus
        logger.log(AccountLockLogMessage(active))
        val isChallengePage = active
        val condition1 = isChallengePage != challengeActive
        val condition: Boolean = if (condition1) {
            true
        } else {
            isChallengePage && handled && loading
        }
        if (condition) {
            logger.log(LoginLogMessage(isChallengePage))
            challengeActive = isChallengePage
            if (isChallengePage) {
                handled = false
            }
            // postValue delivers to observers on the main thread, so this can be called from any
            // thread.
            challengeState.postValue(isChallengePage)
        }
    }
}
