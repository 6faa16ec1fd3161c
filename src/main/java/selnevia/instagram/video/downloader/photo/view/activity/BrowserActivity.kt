/*
 * Runs an in-app Instagram browser: a SafeWebView is built on demand, loads a start URL, and a
 * JavaScript bridge on it dumps media from the page. Construction is left to setupWebViewIfNeed
 * (called from onResume and loadUrlInWebView), so onCreate only reads the extras, wires the
 * buttons and starts observing the interstitial's showState, which switches between the page and a
 * middle placeholder layout. Each load or reload sets pendingLoginSync when the user is logged
 * out. The WebViewClient clears it the first time a request arrives after login, and posts the
 * cookies to AccountManager. Listeners added in onCreate are removed in onDestroy, which also
 * tears the WebView down.
 */
package selnevia.instagram.video.downloader.photo.view.activity

import app.challenge.ChallengeWebManager
import androidx.databinding.DataBindingUtil
import app.core.suppliers.AccountManager
import app.browser.AdWatchInterstitialInitializer
import app.browser.AdWatchInterstitialManager
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.Observer
import androidx.lifecycle.MutableLiveData
import app.binding.FabPagerBinding
import app.downloads.HistoryRedDot
import selnevia.instagram.video.downloader.photo.R
import selnevia.instagram.video.downloader.photo.advert.AdvertHelper
import selnevia.instagram.video.downloader.photo.app.App
import java.io.ByteArrayOutputStream
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.util.RemoteConfig
import jsbridge.BrowserJsHolder
import jsbridge.LoginReportHolder
import app.immersive.BaseImmersiveActivity
import app.immersive.BrowserIdleHandler
import app.immersive.DestroyListenerRegistry
import app.dialog.MenuPopupWindow
import app.dialog.MessageDialog3
import app.dialog.SignatureDialog
import events.EventBus
import app.click.ClickDebouncer.setDebouncedClick as clickWithDebounceScope
import androidx.core.os.bundleOf
import app.core.EventTracker
import app.core.ViewUtils2
import core.WebDownloadListener
import app.core.WebViewUtils
import app.ui.callbacks2.SafeWebView
import account.db.UserAccount
import android.webkit.WebView as PlainWebView
// The browser's "history" clicks open the download history (its tabs; the tab extra is not read there).
import selnevia.instagram.video.downloader.photo.view.activity.DownloadHistoryActivity as BrowserHistoryActivity
import selnevia.instagram.video.downloader.photo.view.activity.DownloadHistoryActivity as DownloaderActivity

class BrowserActivity : BaseImmersiveActivity() {

    private var jsBridge: BrowserJsHolder? = null
    lateinit var binding: FabPagerBinding

    /**
     * Null until setupWebViewIfNeed succeeds, and set back to null after a renderer crash; every
     * use goes through a safe call.
     */
    @JvmField var webView: SafeWebView? = null
    private var loadUrl: String? = null
    /**
     * Counts reloads after errors on the home page. It is never reset, so the limit of three
     * covers the whole life of the activity.
     */
    @JvmField var retryCount = 0
    @JvmField var fromSource: String? = null
    @JvmField var dialog: MenuPopupWindow? = null
    /**
     * Read by the WebViewClient on a WebView worker thread and written on the main thread; the
     * read-and-clear is done under a lock on the activity.
     */
    private var pendingLoginSync = false  // 登录状态待同步
    private var questionHandler: LoginReportHolder? = null
    /** Java callers' names: the same source as fromSource, and the WebView once it is built. */
    @JvmField var entrySource: String? = null
    @JvmField var currentWebView: PlainWebView? = null
    /** An account change (switch, removal, a login) reloads the page with the new cookies. */
    @Suppress("UNCHECKED_CAST")
    private val accountObserver = Observer<UserAccount?> { reloadPage() } as Observer<UserAccount>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fromSource = intent?.getStringExtra("from_key")
        entrySource = fromSource
        // The fallback depends on the login state when the activity is created.
        loadUrl =
            intent?.getStringExtra("load_url_key") ?: defaultUrl()
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_browser_web_list
        ) as FabPagerBinding
        applyBarStyle(topView = binding.overlayLayout)
        EventTracker.logEvent("browser_enter", bundleOf("from" to fromSource))
        AdWatchInterstitialInitializer.initialize(AdWatchInterstitialManager.getInstance())
        // When showState is not true, the placeholder covers the page. stateObserver applies the
        // same rule to later changes.
        val startupAdShowing = AdWatchInterstitialManager.getInstance().showState.value == true
        EventBus.debug { "startupAdShowing: $startupAdShowing" }
        if (!startupAdShowing) {
            // The WebView is still null at this point, so only the placeholder's visibility
            // changes here.
            webView?.visibility = View.INVISIBLE
            binding.middleLayout.visibility = View.VISIBLE
        } else {
            // The WebView does not exist yet, so the reload itself does nothing; only the
            // placeholder is hidden.
            reloadPage() // 立即显示加载页/登录提示页
        }
        // observeForever is not tied to the lifecycle, so the matching removeObserver in onDestroy
        // keeps the activity from outliving its screen.
        AdWatchInterstitialManager.getInstance().showState.observeForever(stateObserver)
        // Each debounced click here ignores repeats within 500 ms.
        clickWithDebounceScope(500, { reloadPage() }, binding.tvRefresh)
        clickWithDebounceScope(500, {
            // Only the source is filled in; the other arguments are passed empty or as -1.
            jsBridge?.dumpMedia("", "", fromSource ?: "", "", -1, -1)
        }, binding.fabDump)
        Looper.myQueue().addIdleHandler(BrowserIdleHandler(this))
        HistoryRedDot(
            this,
            binding.llHistoryRedNum,
            binding.tvHistoryRedNum,
            binding.viewHistoryRed
        )

        clickWithDebounceScope(500, { onBackPressedDispatcher.onBackPressed() }, binding.ivBack)
        clickWithDebounceScope(500, {
            startActivity(
                Intent(
                    this@BrowserActivity,
                    BrowserHistoryActivity::class.java
                )
            )
        }, binding.tvTitle)
        clickWithDebounceScope(500, {
            showMenuDialog(binding.ivOptions, fromSource)
        }, binding.ivOptions)
        clickWithDebounceScope(500, {
            val intent = Intent(this@BrowserActivity, DownloaderActivity::class.java).apply {
                putExtra("tab", 3)
            }
            startActivity(intent)
        }, binding.ivHistoryDownloads)
        // Paired with removeListener in onDestroy.
        AccountManager.addListener(accountObserver)
    }

    /**
     * Loads a URL, building the WebView first if needed. If construction failed, the load is
     * dropped silently.
     */
    fun loadUrlInWebView(url: String) {
        EventBus.debug { "loadUrl: $url" }
        // Armed only while logged out, so a login that happens during this load triggers exactly
        // one cookie sync.
        pendingLoginSync = !WebViewUtils.isInsLogin()
        if (webView == null) { // 确保 webView 被初始化
            setupWebViewIfNeed()
        }
        webView?.loadUrl(url)
    }

    /**
     * Shows the page over the placeholder and re-arms the login sync, as loadUrlInWebView does.
     */
    fun reloadPage() {
        EventBus.debug { "reloadPage" }
        pendingLoginSync = !WebViewUtils.isInsLogin()
        webView?.visibility = View.VISIBLE
        binding.middleLayout.visibility = View.INVISIBLE
        webView?.reload()
    }

    /**
     * Builds the WebView at most once per instance; a second call returns at once while a view
     * exists.
     */
    fun setupWebViewIfNeed() {
        EventBus.debug { "setupWebViewIfNeed" }
        // This guard makes repeated calls from onResume and loadUrlInWebView harmless.
        if (this.webView != null) return
        // If the constructor throws, webView stays null and the next onResume tries again.
        val webView = try {
            SafeWebView(this)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } ?: return
        binding.fabContainer.apply {
            // Clears out a view left behind by a renderer crash before the new one is added.
            removeAllViews()
            addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        WebViewUtils.setupSettings(webView)
        // Third-party cookies are allowed so the site's login cookies can be stored for this view.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)

        webView.webViewClient = object : WebViewClient() {
            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest?
            ): WebResourceResponse? {
                // WebView calls this off the main thread for every resource, which is why the sync
                // below posts to mainHandler.
                EventBus.debug { "shouldInterceptRequest" }
                // 登录成功后只同步一次登录信息
                if (pendingLoginSync && WebViewUtils.isInsLogin()) {
                    val synced = WebViewUtils.getLoginCookies()
                    // Reads the flag and clears it in one locked step. If two requests both see it
                    // true, only the first gets true back and posts syncLogin; the second gets
                    // false. A null cookie result leaves the flag set, so a later request retries.
                    if (synced != null && synchronized(this@BrowserActivity) {
                            pendingLoginSync.also { pendingLoginSync = false }
                        }) {
                        App.mainHandler.post { AccountManager.syncLogin(this@BrowserActivity, synced) }
                    }
                }
                return super.shouldInterceptRequest(view, request)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                request?.url?.toString()?.let { url ->
                    EventBus.debug { "shouldOverrideUrlLoading: $url" }
                    // Returning true cancels the navigation, so these external-app links are
                    // dropped instead of loaded.
                    if (url.startsWith("intent:") ||
                        url.startsWith("https://applink.instagram.com") ||
                        url.startsWith("itms-appss")
                    ) return true
                    // A Facebook OAuth sign-up page is blocked and a dialog is shown instead. Both
                    // of its buttons only close it.
                    if (url.contains("https://m.facebook.com/dialog/oauth")) {
                        EventTracker.logEvent("system_browser_register_dialog_show", null)
                        ViewUtils2.showDialog(
                            MessageDialog3.newInstance(
                                content = getString(R.string.ins_registration_in_safari),
                                cancelText = getString(R.string.ins_cancel),
                                confirmText = getString(R.string.ins_sign_up),
                                onConfirm = {
                                },
                                onCancel = {
                                }
                            ),
                            this@BrowserActivity
                        )
                        return true
                    }
                    // The utility gets the first chance to take over the URL; otherwise the
                    // default decision applies.
                    return WebViewUtils.handleOverrideUrl(this@BrowserActivity, request) || super.shouldOverrideUrlLoading(view, request)
                }
                return super.shouldOverrideUrlLoading(view, request)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                EventBus.debug { "onPageFinished: $url" }
                val isChallengePage =
                    url?.startsWith("https://www.instagram.com/challenge/") == true
                // This runs before updateChallenge is given the new page's status, so it fires
                // when a page that is not a challenge finishes while inChallenge is still set.
                if (!isChallengePage && ChallengeWebManager.inChallenge) {
                    EventTracker.logEvent("account_lock_unlock", null)
                }
                ChallengeWebManager.updateChallenge(isChallengePage)
                // Writes the cookies to storage after every finished page, so a login survives a
                // process death.
                CookieManager.getInstance().flush()
            }

            override fun onPageStarted(
                view: WebView?,
                url: String?,
                favicon: Bitmap?
            ) {
                super.onPageStarted(view, url, favicon)
                EventBus.debug { "onPageStarted: $url" }
                if (url != null) {
                    // loadScript may read an asset, so it runs on IO. Failures are printed and
                    // nothing is injected for that page.
                    GlobalScope.launch(Dispatchers.IO) {
                        val readyScript = try {
                            loadScript(this@BrowserActivity, "js/ready.min.js", "ready_js")
                        } catch (e: Exception) {
                            e.printStackTrace()
                            return@launch
                        }
                        App.mainHandler.post {
                            // This webView is the local view captured by the client, not the
                            // field. The destroyed check stops injection after teardown.
                            if (!this@BrowserActivity.isDestroyed) webView.evaluateJavascript(readyScript, null)
                        }
                    }
                }
            }

            override fun onRenderProcessGone(
                view: WebView?, detail: RenderProcessGoneDetail?
            ): Boolean {
                // Only the view this activity currently owns is replaced. Returning true tells the
                // system the crash was handled, so the app process is not killed; the rebuilt view
                // loads loadUrl again.
                if (view != null && view === this@BrowserActivity.webView) {
                    (view.parent as? ViewGroup)?.removeView(view)
                    view.destroy()
                    this@BrowserActivity.webView = null
                    currentWebView = null
                    setupWebViewIfNeed()
                }
                return true
            }

            override fun onReceivedError(
                view: WebView?, request: WebResourceRequest?, error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                EventBus.error { "onReceivedError: $error, ${request?.url}" }
                // 首页加载失败时最多重试 3 次，之后显示中间提示布局
                if (request?.url?.toString() == "https://www.instagram.com/") {
                    if (retryCount < 3) {
                        reloadPage()
                        EventBus.debug { "retry reload: $retryCount" }
                        retryCount++
                    } else {
                        this@BrowserActivity.webView?.visibility = View.INVISIBLE
                        binding.middleLayout.visibility = View.VISIBLE
                        EventBus.debug { "retry reload failed: $retryCount" }
                    }
                }
            }

            override fun onReceivedHttpError(
                view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
                EventTracker.logEvent(
                    "browser_exception", Bundle().apply {
                        // Without a response, the reason is logged as -1.
                        putInt("reason", errorResponse?.statusCode ?: -1)
                        putString("link", view?.url ?: "")
                    }
                )
                EventBus.debug { "onReceivedHttpError: ${errorResponse?.statusCode}" }
            }
        }

        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                EventBus.debug { "onProgressChanged: $newProgress" }
                binding.progressBar.setProgress(newProgress)
            }

            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                EventBus.debug { "onConsoleMessage: ${consoleMessage?.message()}" }
                return super.onConsoleMessage(consoleMessage)
            }
        }
        questionHandler = LoginReportHolder(this, webView, binding.llQuestion)
        jsBridge = BrowserJsHolder(this, webView).also {
            // The bridge is exposed to page scripts under the name ADAPTATION_HOLDER.
            webView.addJavascriptInterface(it, "ADAPTATION_HOLDER")
        }
        // The fields are set before loading, so loadUrlInWebView sees a non-null view and does not
        // re-enter this method.
        this.webView = webView
        currentWebView = webView
        loadUrlInWebView(loadUrl ?: defaultUrl())
        EventTracker.setUserProperty(
            "is_ins_login",
            WebViewUtils.isInsLogin().toString()
        )
        webView.setDownloadListener(WebDownloadListener(this))
    }

    /**
     * Toggles the popup: when it is showing, a click dismisses it; otherwise any old instance is
     * dismissed and a new one is shown. The positions of the titles and icons must stay aligned
     * with the when branches below.
     */
    private fun showMenuDialog(relatedView: View, fromSource: String?) {
        // 准备选项
        val titles = arrayOf(
            getString(R.string.ins_return_to_tik_tok),
            getString(R.string.ins_download_failed),
            getString(R.string.ins_download_by_manually),
            getString(R.string.ins_restart_this_page),
            getString(R.string.ins_signature_signature)
        )

        val icons = listOf(
            R.drawable.ic_option_download_bright,
            R.drawable.ic_option_issue_bright,
            R.drawable.ic_option_link_bright,
            R.drawable.ic_option_reload_bright,
            R.drawable.ic_option_download_signature
        )
        // 创建弹出窗口并显示

        if (dialog?.isShowing == false || dialog == null) {
            EventTracker.logEvent(
                "browser_open_more", bundleOf(
                    "from" to fromSource
                )
            )
            dialog?.dismiss()
            // Index order: 0 dump, 1 feedback, 2 manual import, 3 reload, 4 signature.
            dialog = MenuPopupWindow(this, titles, icons) {
                when (it) {
                    0 -> {
                        jsBridge?.dumpMedia(
                            "",
                            "",
                            fromSource ?: "",
                            "",
                            -1,
                            -1
                        )
                        EventTracker.logEvent("browser_download_press", null)
                    }

                    1 -> {
                        EventTracker.logEvent("browser_feedback_press", null)
                        // Nothing happens if the bridge or the current URL is missing. The URL is
                        // captured before the default page replaces it, and that URL is what gets
                        // reported.
                        jsBridge?.hasHistoryPosts()?.let { hasHistory ->
                            webView?.url?.let { url ->
                                loadUrlInWebView(
                                    defaultUrl()
                                )
                                questionHandler?.reportAnswer(
                                    hasHistory, { jsBridge?.retryDump() }, url
                                )
                            }
                        }
                    }

                    2 -> {
                        // Manual import always starts at the Instagram home page and is passed the
                        // current login state.
                        val intent = Intent(this@BrowserActivity, ManualImportActivity::class.java).apply {
                            putExtra("load_url_key", "https://www.instagram.com")
                            putExtra("is_ins_login", WebViewUtils.isInsLogin())
                            putExtra("from_key", fromSource)
                        }
                        startActivity(intent)
                    }

                    3 -> reloadPage()
                    4 -> {
                        SignatureDialog(this@BrowserActivity).show()
                    }
                }
            }.apply {
                // The offsets are -40 dp and -44 dp converted to pixels; at density 3.0 they
                // become -120 and -132 px.
                showAsDropDown(
                    relatedView,
                    -(40 * resources.displayMetrics.density).toInt(),
                    -(44 * resources.displayMetrics.density).toInt()
                )
            }
        } else {
            dialog?.dismiss()
        }


    }

    /**
     * Declared after onCreate, but property initialisers run at construction, so it exists before
     * onCreate registers it.
     */
    private val stateObserver = Observer<Boolean> {
        if (it != true) {
            webView?.visibility = View.INVISIBLE
            binding.middleLayout.visibility = View.VISIBLE
        } else {
            webView?.visibility = View.VISIBLE
            binding.middleLayout.visibility = View.INVISIBLE
        }
    }

    override fun finish() {
        super.finish()
        // Logged after super.finish, and for every way the screen closes through finish.
        EventTracker.logEvent("browser_finish", bundleOf("from" to fromSource))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters first, so an account change during teardown does not call reloadPage on a
        // dying view.
        AccountManager.removeListener(accountObserver)
        // 释放JS桥并关闭其弹窗
        jsBridge?.let { jsBridgeInstance ->
            EventBus.debug { "release jsBridge" }
            jsBridgeInstance.release()
            EventBus.debug { "jsBridge released" }
            // The bridge's own dialog is closed and dropped, so it does not outlive the window.
            jsBridgeInstance.dialog?.let {
                if (it.isShowing) {
                    it.dismissDialog()
                }
            }
            jsBridgeInstance.dialog = null
        }
        AdWatchInterstitialManager.getInstance().showState.removeObserver(stateObserver)
        // The view is detached from its parent before it is destroyed; errors here are printed and
        // then ignored.
        webView?.let {
            try {
                (it.parent as? ViewGroup)?.removeView(it)
                it.apply {
                    stopLoading()
                    settings.javaScriptEnabled = false
                    clearHistory()
                    clearView()
                    removeAllViews()
                    destroy()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onPause() {
        super.onPause()

        // Pauses the view's timers and scripts with the activity; onResume resumes them.
        webView?.onPause()
    }

    override fun onResume() {
        super.onResume()

        webView?.onResume()
        AdWatchInterstitialInitializer.initialize(AdWatchInterstitialManager.getInstance())
        // The first resume is where the WebView is normally built, because onCreate never calls
        // this.
        setupWebViewIfNeed()
        if (WebViewUtils.isInsLogin()) {
            // The browser ad is preloaded only once the site login is present.
            AdvertHelper.preload(AdvertHelper.browserAdKey(), "")
        }
    }

    /** The launcher as the drawer and the parse-failure path call it. */
    object BrowserUtils {
        /**
         * Both members forward to the companion.
         */
        @JvmStatic
        fun start(activity: Activity, from: String?, url: String) = Companion.start(activity, from, url)

        @JvmStatic
        fun defaultUrl(): String = Companion.defaultUrl()
    }

    /** Read by Java callers as a static (decompiled companion read). */
    object Constants {
        const val defaultCode = 0
    }

    companion object {
        /** Read by Java callers as a static (decompiled companion read); it stays 0. */
        @JvmField
        var instanceCount: Int = 0

        /** Also read by Java callers only as decompiled companion reads. */
        const val START_VALUE = 0
        const val requestCode = 0

        private val stateHolder = MutableLiveData<Any>()

        /**
         * The start URL comes from remote config, with a different key for logged-in and
         * logged-out users. Both fall back to the Instagram home page.
         */
        fun defaultUrl(): String {
            return if (WebViewUtils.isInsLogin()) {
                RemoteConfig.getString(
                    "ins_browser_url",
                    "https://www.instagram.com/"
                )
            } else {
                RemoteConfig.getString(
                    "ins_login_url",
                    "https://www.instagram.com/"
                )
            }
        }

        /**
         * Unlike onCreate, this always passes an explicit URL, so defaultUrl is not used for such
         * launches.
         */
        fun start(activity: Activity, fromKey: String?, loadUrl: String) {
            val intent = Intent(activity, BrowserActivity::class.java).apply {
                putExtra("from_key", fromKey)
                putExtra("load_url_key", loadUrl)
            }
            activity.startActivity(intent)
        }

        /**
         * A non-empty remote config value under key replaces the bundled asset. Otherwise the
         * asset is read whole in 8 KB chunks. A missing asset throws IOException to the caller.
         */
        fun loadScript(
            activity: Activity,
            assetName: String,
            key: String
        ): String {
            val scriptString = RemoteConfig.getString(key, "")
            EventBus.debug { "loadScript $key: ${scriptString.length}" }
            if (scriptString.isNotEmpty()) {
                return scriptString
            }
            val inputStream: InputStream = activity.resources.assets.open(assetName)
            val byteArrayOutputStream = ByteArrayOutputStream()
            val buffer = ByteArray(8 * 1024)
            var bytesRead: Int
            inputStream.use {
                while (it.read(buffer).also { bytesRead = it } != -1) {
                    byteArrayOutputStream.write(buffer, 0, bytesRead)
                }
            }
            // toString decodes the bytes with the platform default charset.
            val content = byteArrayOutputStream.toString()
            byteArrayOutputStream.close()
            return content
        }
    }

}
