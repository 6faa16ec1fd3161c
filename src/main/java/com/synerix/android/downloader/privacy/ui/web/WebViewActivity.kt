/*
 * Hosts a WebView that loads the page named by the "URL" intent extra and shows each page title
 * through the bound view model. onCreate sets things up in one pass: the bound layout and view
 * model, then the WebView settings and its two clients, then the first load, the download listener
 * and the close button. The web view client reports every resource request to the ad tracker and
 * hands non-web and file-like links to other apps. The back key steps through WebView history
 * before the default handling runs.
 */
package com.synerix.android.downloader.privacy.ui.web

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.synerix.android.downloader.privacy.R
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.ads.AdTracker
import androidx.databinding.DataBindingUtil
import app.databinding.WebViewBinding
import viewmodel2.StringLiveDataViewModel
import core.WebDownloadListener
import java.util.Locale

class WebViewActivity : AppCompatActivity() {
    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    /**
     * Null until onCreate inflates the layout; every use goes through safe calls, so a missing
     * view is skipped rather than crashing.
     */
    @JvmField
    var binding: WebViewBinding? = null

    @SuppressLint("JavascriptInterface", "SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.web_view)
        // The lifecycle owner lets the layout observe the view model's LiveData, so title updates
        // reach the screen.
        binding?.lifecycleOwner = this
        binding?.viewModel = ViewModelProvider(this)[StringLiveDataViewModel::class.java]
        val web = binding?.webView
        if (web != null) {
            val set = web.settings
            set.allowFileAccessFromFileURLs = false
            set.allowFileAccess = true
            set.allowContentAccess = true
            set.allowUniversalAccessFromFileURLs = false
            set.javaScriptEnabled = true
            set.databaseEnabled = true
            set.domStorageEnabled = true
            set.mediaPlaybackRequiresUserGesture = true
            set.useWideViewPort = false
            set.javaScriptCanOpenWindowsAutomatically = true
            set.setSupportMultipleWindows(true)
            web.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

            CookieManager.getInstance().setAcceptThirdPartyCookies(web, true)

            web.webChromeClient = object : WebChromeClient() {
                override fun onReceivedTitle(view: WebView?, title: String?) {
                    // A null title is stored as an empty string, so the observed value is never
                    // null.
                    binding?.viewModel?.liveData?.value = title ?: ""
                }
            }
            web.webViewClient = object : WebViewClient() {

                // Runs for every resource the page fetches, not only navigations, and returns the
                // default response, so tracking does not change what loads.
                override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
                    AdTracker.get().track()
                    return super.shouldInterceptRequest(view, request)
                }

                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    // Without a request URL the decision is left to the default handler.
                    val rawUrl = request?.url?.toString() ?: return super.shouldOverrideUrlLoading(view, request)
                    // lower-cased copy is only used for matching
                    val url = rawUrl.lowercase(Locale.ROOT)
                    // non-web schemes, store links and file downloads are handed to other apps
                    if (!(url.startsWith("http:") || url.startsWith("https:"))
                        || url.contains("play.google.com") || url.endsWith(".apk")
                        || url.endsWith(".mp4") || url.endsWith(".mkv")
                        || url.endsWith(".pdf") || url.endsWith(".mp3")
                        || url.endsWith(".3gp") || url.endsWith(".rmvb")
                        || url.endsWith(".ppt") || url.endsWith(".wma")
                        || url.endsWith(".jpg") || url.endsWith(".jpeg")
                        || url.endsWith(".png")
                    ) {
                        try {
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.data = Uri.parse(rawUrl)
                            startActivity(intent)
                            return true
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // The default returns false, which lets the WebView load the URL itself.
                    return super.shouldOverrideUrlLoading(view, request)
                }
            }
            // Nothing is loaded when the extra is absent, which leaves the page blank.
            val url = intent?.getStringExtra("URL")
            if (url != null) {
                web.loadUrl(url)
            }
        }
        // Downloads that the page starts are passed to WebDownloadListener.
        binding?.webView?.setDownloadListener(WebDownloadListener(this))
        binding?.actionView?.setOnClickListener {
            finish()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is consumed only while history exists; on the first page it goes to the default
        // handling, which normally finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val web = binding?.webView
            if (web != null) {
                if (web.canGoBack()) {
                    web.goBack()
                    return true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

}
