package selnevia.instagram.video.downloader.photo.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import app.core.WebViewUtils
import app.immersive.BaseImmersiveActivity
import selnevia.instagram.video.downloader.photo.R

/**
 * "Download manually" from the browser menu: a plain web page opened at the `load_url_key` extra,
 * with the app's WebView cookies, so an Instagram login made in the browser carries over. The
 * user goes to a post and taps the button: the page's link then takes the app's shared-link path
 * (ShareLandingActivity, as a shared text), and this screen closes.
 */
class ManualImportActivity : BaseImmersiveActivity() {

    private var webView: WebView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val page = WebView(this).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            WebViewUtils.userAgent?.let { settings.userAgentString = it }
            webViewClient = WebViewClient()
        }
        CookieManager.getInstance().setAcceptThirdPartyCookies(page, true)
        webView = page
        val download = Button(this).apply {
            setText(R.string.ins_download_by_manually)
            setOnClickListener { importPage() }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(page, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(download, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (page.canGoBack()) page.goBack() else finish()
            }
        })
        page.loadUrl(intent?.getStringExtra("load_url_key") ?: "https://www.instagram.com")
    }

    /** Hands the open page's link on as a shared text; nothing happens before a page is open. */
    private fun importPage() {
        val url = webView?.url
        if (url.isNullOrEmpty()) return
        startActivity(Intent(this, ShareLandingActivity::class.java).apply {
            putExtra(Intent.EXTRA_TEXT, url)
        })
        finish()
    }

    override fun onDestroy() {
        webView?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            it.destroy()
        }
        webView = null
        super.onDestroy()
    }
}
