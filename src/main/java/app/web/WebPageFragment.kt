/*
 * Shows one web page in a SafeWebView built in onViewCreated, with its URL, name, source and
 * toolbar flags taken from fragment arguments. onViewCreated configures the settings and attaches
 * TitleChromeClient, PageWebViewClient and a DownloadHandler. It also registers the JS bridge as
 * InsJsBridge, then starts the load and records its start time. PageWebViewClient calls back into
 * updateNavigationButtons, openExternalUrl and pageLoaded, while the toolbar buttons run back,
 * forward and reload on the same WebView. The lifecycle methods pause, resume and finally destroy
 * it.
 */
package app.web

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.widget.FrameLayout
import androidx.fragment.app.activityViewModels
import app.binding.AbstractIconRowBinding
import androidx.core.os.bundleOf
import app.core.EventTracker
import kotlin.lazy
import app.ui.callbacks2.SafeWebView
import app.util.AppUtils
import com.blankj.utilcode.util.Utils
import events.EventBus
import app.click.ClickDebouncer
import wd.Event

class WebPageFragment : Event(7) {
    private lateinit var binding: AbstractIconRowBinding
    @JvmField var webView: SafeWebView? = null
    /**
     * Set by PageWebViewClient after the first finished page, so the load-finish event is logged
     * once.
     */
    var pageLoaded = false
    val viewModel by activityViewModels<WebViewModel>()
    /**
     * Elapsed-realtime millis when loading began; stays -1 when siteUrl is empty and nothing is
     * loaded.
     */
    var loadStartTime: Long = -1
    /**
     * Each of these is read from arguments on first access; a missing key or missing arguments
     * give an empty string or false.
     */
    val siteUrl by lazy(fun() = arguments?.getString("url") ?: "")
    val pageName by lazy(fun() = arguments?.getString("PAGE_NAME") ?: "")
    val fromSource by lazy(fun() = arguments?.getString("fromSource") ?: "")
    val showTools by lazy(fun() = arguments?.getBoolean("showTools") ?: false)
    val firstLoadEnabled by lazy(fun() = arguments?.getBoolean("firstLoad") ?: false)

    private val jsBridge by lazy(fun() = JSHolderClient())

    fun openExternalUrl(url: String?): Boolean {
        if (!url.isNullOrEmpty() && (!url.startsWith("http")
                    || url.startsWith("market:")
                    || url.contains("play.google.com")
                    || url.contains("lz_open_browser=1")
                    || url.endsWith(".apk")
                    || url.endsWith(".mp4")
                    || url.endsWith(".mkv")
                    || url.endsWith(".pdf")
                    || url.endsWith(".mp3")
                    || url.endsWith(".3gp")
                    || url.endsWith(".rmvb")
                    || url.endsWith(".ppt")
                    || url.endsWith(".wma")
                    || url.endsWith(".jpg")
                    || url.endsWith(".jpeg")
                    || url.endsWith(".png"))
        ) {
            try {
                AppUtils.openUrl(context, url)
                return true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return false
    }

    /**
     * Disables each arrow and dims it to 0.3 alpha when the WebView cannot move that way. binding
     * must already be inflated, so this may only run after onCreateView.
     */
    fun updateNavigationButtons() {
        val webView = webView
        val canGoBack = webView != null && webView.canGoBack()
        binding.ivPrevious.isEnabled = canGoBack
        binding.ivPrevious.alpha = if (canGoBack) 1.0f else 0.3f
        val canGoForward = webView != null && webView.canGoForward()
        binding.ivNext.isEnabled = canGoForward
        binding.ivNext.alpha = if (canGoForward) 1.0f else 0.3f
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AbstractIconRowBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Stops and destroys the WebView, then detaches it from its parent; runCatching keeps a
     * failure in these steps from skipping super.onDestroy.
     */
    override fun onDestroy() {
        webView?.runCatching {
            stopLoading()
            destroy()
            (parent as? ViewGroup)?.removeView(this)
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        webView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
    }

    @SuppressLint("SetJavaScriptEnabled", "NewApi")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.let {
            webView = SafeWebView(it)
            run {
                // The WebView is put into the container only when the firstLoad argument is true
                // and the container has no children yet; otherwise it is still configured and
                // loaded below but not attached here.
                if (!firstLoadEnabled) return@run
                val initContent = binding.container.childCount == 0
                EventBus.log { "initContent=$initContent" }
                val webView = webView ?: return@run
                if (!initContent) return@run
                EventTracker.logEvent("web_url_first_load", bundleOf().apply {
                    putString("from", fromSource)
                    putString("site", siteUrl)
                })
                binding.container.run {
                    removeAllViews()
                    addView(webView, FrameLayout.LayoutParams(-1, -1))
                }
            }
        }
        webView?.settings?.apply {
            allowFileAccessFromFileURLs = false
            allowFileAccess = true
            allowContentAccess = true
            setAllowUniversalAccessFromFileURLs(false)
            mediaPlaybackRequiresUserGesture = true
            setSupportMultipleWindows(true)
            javaScriptEnabled = true
            webView?.addJavascriptInterface(jsBridge, "InsJsBridge")
            loadsImagesAutomatically = true//加载图片
            javaScriptCanOpenWindowsAutomatically = true//JS可以打开新窗口
            allowFileAccess = true//可以访问文件
            domStorageEnabled = true//启用 DOM storage

            useWideViewPort = true
            loadWithOverviewMode = true
            setSupportZoom(false)
            builtInZoomControls = false
            displayZoomControls = false
            databaseEnabled = true
            domStorageEnabled = true

            val connectivityManager =
                Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            val networkInfo = connectivityManager?.activeNetworkInfo
            // Checked once here: with no active or no connected network, the cache is used before
            // the network.
            cacheMode = if (networkInfo == null || !networkInfo.isConnected) {
                WebSettings.LOAD_CACHE_ELSE_NETWORK
            } else {
                WebSettings.LOAD_DEFAULT
            }
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
        }
        webView?.setWebChromeClient(TitleChromeClient(this))
        webView?.setWebViewClient(PageWebViewClient(this))
        webView?.setDownloadListener(DownloadHandler(webView!!))
        // With an empty siteUrl nothing loads, no JS log callback is set and loadStartTime stays
        // -1.
        if (siteUrl.isNotEmpty()) {
            EventBus.tag("jsHolderLogger")
            jsBridge.log {
                // Only JSLoggerData values become web_js_log events; the callback returns null for
                // every value.
                if (it !is JSLoggerData) return@log null
                EventTracker.logEvent("web_js_log", bundleOf().apply {
                    putString("msg", it.msg)
                    putInt("ln", it.ln)
                    putString("nm", it.nm)
                    putString("src", it.src)
                    putString("lvl", it.lvl)
                })
                null
            }
            webView?.loadUrl(siteUrl)
            // Taken after loadUrl is called; PageWebViewClient subtracts it from the finish time.
            loadStartTime = SystemClock.elapsedRealtime()
            EventTracker.logEvent("web_page_load_start", bundleOf("name" to pageName))
        }
        binding.llTools.visibility = if (showTools) View.VISIBLE else View.GONE
        // Each toolbar button runs its WebView action through ClickDebouncer, with 500 passed as
        // the first argument.
        ClickDebouncer.onClick(
            500,
            { webView?.goBack() },
            binding.ivPrevious,
        )
        ClickDebouncer.onClick(
            500,
            { webView?.goForward() },
            binding.ivNext,
        )

        ClickDebouncer.onClick(
            500,
            { webView?.reload() },
            binding.ivRefresh,
        )
        // Sets the initial arrow state before any page event arrives.
        updateNavigationButtons()
    }
}
