/*
 * Shows a full-screen dialog that loads a remotely configured Instagram login page in a WebView,
 * then saves the account once a session cookie appears. The first time it is created while
 * ConfigProvider is not ready, it keeps the existing cookies in ConfigProvider, marks ready and
 * wipes WebView cookies and storage. After a real login, reportLoginSuccess clears those flags. If
 * dismiss still finds them set, it passes the kept cookies to ConfigCleaner. dismiss also destroys
 * the WebView and nulls the field, so a later onCreate builds a fresh one.
 */
package id

import app.core.suppliers.AccountManager
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.webkit.CookieManager
import android.webkit.WebStorage
import app.binding.WebProgressBindingBase
import app.challenge.NavigationClickListener
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import androidx.core.content.ContextCompat
import app.compat.measurement.ConfigProvider
import core.CookieCallback
import app.core.EventTracker
import core.WebDownloadListener
import app.core.WebViewUtils
import androidx.databinding.DataBindingUtil
import app.dialog.BaseDialog
import app.dispatch2.MixedActionHandler
import app.host.DialogHost
import app.immersive.BaseImmersiveActivity
import app.instagram.InstagramUrlUtils
import selnevia.instagram.video.downloader.photo.app.App
import selnevia.instagram.video.downloader.photo.view.view.WebContainerLayout
import notices.Toasts
import app.parse.BoundThunk
import app.parse.HintFlipperView
import app.parse.ParseHub
import app.parse.TextRotator
import session.ConfigCleaner
import app.task.ClickCallback
import app.click.ClickDebouncer
import tools.MainThreadPoster
import app.util.RemoteConfig
import views.ViewAnimUtil
import app.ui.callbacks2.SafeWebView

/**
 * Login-to-Instagram dialog hosting the in-app web login page.
 */
class LoginDialog(
    @JvmField val activity: BaseImmersiveActivity,
    private val from: String,
    private val trackingId: String?
) : BaseDialog(activity, selnevia.instagram.video.downloader.photo.R.style.Himi),
    WebContainerLayout.LoginListener {

    /**
     * Null before onCreate, after dismiss, or when no WebView could be created; every use goes
     * through a safe call.
     */
    private var webView: SafeWebView? = null
    /**
     * Kept so dismiss can stop its flipping and drop its pending rotate runnable from the main
     * handler.
     */
    private var tipController: HintFlipperView? = null
    /**
     * Guards AccountManager.addAccount so repeated page-finished callbacks on one dialog add the
     * account only once.
     */
    private var cookiesSynced = false

    /**
     * Inflated at construction, before onCreate, so the WebView clients can reach the progress bar
     * and frames through it.
     */
    internal val binding: WebProgressBindingBase =
        DataBindingUtil.inflate(LayoutInflater.from(activity), selnevia.instagram.video.downloader.photo.R.layout.web_progress, null, false, null) as WebProgressBindingBase

    override fun dismiss() {
        super.dismiss()
        EventTracker.logEvent("login_hide", Bundle().apply { putString("from", from) })
        // Stopping the flipper alone would leave the rotation runnable queued on the shared main
        // handler, where it would keep running after the dialog is gone.
        val tip = tipController
        if (tip != null) {
            tip.viewFlipper.stopFlipping()
            App.mainHandler.removeCallbacks(tip.textProvider.rotateRunnable)
        }
        // Still ready means no login completed since onCreate; when the cookies saved then held a
        // session id, the saved cookie string is passed to ConfigCleaner.clear.
        if (ConfigProvider.ready) {
            ConfigProvider.ready = false
            if (ConfigProvider.initialized && ConfigProvider.tag != null) {
                ConfigCleaner.clear(ConfigProvider.tag!!)
            }
        }
        // Reapplies the activity's own bar style, undoing the full-screen, hidden-navigation-bar
        // setup from onCreate.
        activity.applyBarStyle(activity.barStyle, activity.topView, activity.finishedImplBar)
        // Detached from its parent before destroy; nulling the field lets a later onCreate build a
        // new WebView.
        webView?.let {
            binding.leftFrame.removeView(it)
            it.stopLoading()
            it.destroy()
        }
        webView = null
    }

    // --- Dialog lifecycle --------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ImmersionBar.with(activity, this)
            .fullScreen(true)
            .statusBarColor(selnevia.instagram.video.downloader.photo.R.color.black)
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            .init()

        ViewAnimUtil.fadeOut(binding.clTop, false)
        setContentView(binding.root)

        EventTracker.logEvent("login_enter", Bundle().apply { putString("from", from) })

        // Only a dialog created while the flag is clear takes the snapshot: tag keeps the raw
        // cookie string and initialized records whether it held a session id, then everything is
        // wiped so the page starts logged out.
        if (!ConfigProvider.ready) {
            ConfigProvider.ready = true
            val cookies = WebViewUtils.getCookies()
            ConfigProvider.tag = cookies
            ConfigProvider.initialized = WebViewUtils.hasSessionId(cookies)
            // Clear WebView cookies and storage before showing the login page.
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
        }

        tipController = HintFlipperView(
            activity,
            binding.flTipParse,
            TextRotator(activity, false),
            { BoundThunk(this, 14).invoke() as TextView },
        )

        ClickDebouncer.attach(
            500,
            NavigationClickListener(this, 2),
            binding.ivCloseWebView
        )

        val url = RemoteConfig.getString("ins_login_url", "https://www.instagram.com/")
        val titled = SpannableStringBuilder(url).apply {
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(activity, selnevia.instagram.video.downloader.photo.R.color.gray)),
                0, 8, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        binding.labelView.text = titled
        binding.ivCloseWebView.visibility = View.VISIBLE
        ClickDebouncer.attach(
            500,
            ClickCallback(this, 3),
            binding.ivCloseWebView
        )

        // Creation can fail when the device has no usable WebView provider; the toast then reports
        // it and webView stays null, so the loadUrl below does nothing.
        if (webView == null) {
            val wv = try {
                SafeWebView(activity)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            if (wv == null) {
                Toasts.showToastText(activity, "No WebView installed")
            } else {
                webView = wv
                binding.leftFrame.removeAllViews()
                binding.leftFrame.addView(
                    wv,
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                )
                WebViewUtils.configureWebSettings(wv)
                wv.webViewClient = LoginWebViewClient(this)
                wv.webChromeClient = LoginWebChromeClient(this)
                wv.setDownloadListener(WebDownloadListener(activity))
            }
        }

        // Reads the config again rather than reusing url, so the label and the loaded page come
        // from two separate lookups.
        webView?.loadUrl(RemoteConfig.getString("ins_login_url", "https://www.instagram.com/"))

        setOnKeyListener(BackKeyListener(this))
    }

    override fun onStart() {
        super.onStart()
        // The window is null until the dialog has one; when present it is stretched to match the
        // parent in both directions.
        val win = window ?: return
        win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onBackPressed() {
        DialogHost.handleBack(this)
    }

    /** Whether the login page has history to go back through. */
    internal fun canGoBackInPage(): Boolean = webView?.canGoBack() == true

    /** Goes back one page in the login page; false when there is no history. */
    internal fun goBackInPage(): Boolean {
        // Returns false with no WebView or no history, so callers can tell whether a back step was
        // taken.
        val wv = webView ?: return false
        if (!wv.canGoBack()) return false
        wv.goBack()
        return true
    }

    // --- Login success reporting ------------------------------------------

    internal fun reportLoginSuccess(url: String?) {
        // Returns early unless cookies exist and contain a session id, so pages finished before
        // login leave all state alone.
        val cookies = WebViewUtils.getCookies() ?: return
        if (!WebViewUtils.hasSessionId(cookies)) return

        // Clearing the snapshot here stops dismiss from passing the pre-login cookies to
        // ConfigCleaner.
        if (ConfigProvider.ready) {
            ConfigProvider.ready = false
            ConfigProvider.initialized = false
            ConfigProvider.tag = null
        }

        if (!cookiesSynced) {
            AccountManager.addAccount(cookies, true)
            cookiesSynced = true
        }

        // The account is saved even if the dialog is already closed, but tracking, the download
        // and the posted follow-up run only while it is showing.
        if (!isShowing) return

        EventTracker.setCustomAttribute("is_ins_login", WebViewUtils.isLoggedIn().toString())

        EventTracker.logEvent("ins_login_succ", Bundle().apply {
            putString("from", from)
            // Type is "story" when InstagramUrlUtils recognizes url as a story link, otherwise
            // "other".
            putString("type", if (InstagramUrlUtils.isStoryUrl(url)) "story" else "other")
        })

        // A null or empty trackingId starts no download task.
        trackingId?.takeIf { it.isNotEmpty() }?.let {
            ParseHub.startDownloadTask(14, it, null, null)
        }

        MainThreadPoster.post(MixedActionHandler(this, 13))
    }

    // --- Inner static helpers ---------------------------------------------

    /** [show] as the settings screen's Java code calls it. */
    object Launcher {
        @JvmStatic
        fun show(activity: BaseImmersiveActivity, trackingId: String?, from: String) =
            LoginDialog.show(activity, trackingId, from)
    }

    companion object {
        // Launcher
        fun show(activity: BaseImmersiveActivity, trackingId: String?, from: String) {
            // Construction inflates the binding right away; showing the dialog is left to
            // DialogHost.
            val dialog = LoginDialog(activity, from, trackingId)
            DialogHost.showDialog(dialog)
        }
    }
}
