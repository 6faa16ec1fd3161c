/*
 * Configures web views for browsing Instagram and inspects their cookies. configureWebSettings
 * applies the user agent chosen by useAndroidUserAgent; isLoggedIn reads the site's cookies and
 * checks for a session id; handleExternalUrl decides which requests leave the web view for an
 * outside app.
 */
package app.core

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import app.ui.callbacks2.SafeWebView
import java.util.regex.Pattern

object WebViewUtils {
    /**
     * Sent as the web view's user agent unless useAndroidUserAgent is true.
     */
    @JvmField
    var iPhoneUserAgent = "Mozilla/5.0 (iPhone; CPU iPhone OS 16_6 like Mac OS X) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/16.6 Mobile/15E148 Safari/604.1"

    var androidUserAgent = "Mozilla/5.0 (Linux; Android 6.0; Nexus 5 Build/MRA58N) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/96.0.4664.110 Mobile Safari/537.36"

    //控制 webview userAgent 是否使用默认值
    @JvmField
    var useAndroidUserAgent = false

    /** The user agent the web view sends: the iPhone one, or null (the system's) with useAndroidUserAgent. */
    val userAgent: String?
        get() = if (useAndroidUserAgent) null else iPhoneUserAgent

    /**
     * 配置 webView 一些参数, setting
     */
    @JvmStatic
    fun configureWebSettings(webView: SafeWebView) {
        webView.settings.apply {
            // File URLs may not read other files or origins, while file and content access stay
            // enabled.
            allowFileAccessFromFileURLs = false
            allowFileAccess = true
            allowContentAccess = true
            allowUniversalAccessFromFileURLs = false
            cacheMode = WebSettings.LOAD_DEFAULT
            setJavaScriptEnabled(true)
            setDatabaseEnabled(true)
            setDomStorageEnabled(true)
            mediaPlaybackRequiresUserGesture = true // 播放视频是否需要用户交互操作
            useWideViewPort = false
            // When useAndroidUserAgent is true, userAgentString is left as it was, so the web view
            // keeps its own agent.
            val useIPhoneUserAgent: Boolean = if (useAndroidUserAgent) false else true
            (if (useIPhoneUserAgent) iPhoneUserAgent else null)
                ?.let { userAgentString = it }
            // https 页面不加载 http 内容
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            // 允许接受第三方 Cookie
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
        }
    }

    /**
     * 获取 webView 中 instagram 的 cookie
     */
    fun getCookies(): String? {
        // getCookie returns null when no cookies exist; an exception gives an empty string
        // instead, and both count as logged out.
        return try {
            val cookieManager = CookieManager.getInstance()
            cookieManager.getCookie("https://www.instagram.com/")
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun hasSessionId(cookies: String?): Boolean {
        return if (cookies.isNullOrEmpty()) false else {
            // The leading .* is greedy, so the last sessionid wins: "csrftoken=a; sessionid=xyz;
            // ds=1" captures "xyz" and gives true, while "sessionid=;" captures nothing and gives
            // false.
            val matcher = Pattern.compile(".*sessionid=([^;]*).*").matcher(cookies)
            matcher.matches() && !matcher.group(1).isNullOrEmpty()
        }
    }

    /**
     * 根据 cookie 中是否带有非空 sessionid 判断 instagram 是否已登录
     */
    @JvmStatic
    fun isLoggedIn(): Boolean {
        val cookies = getCookies()
        return hasSessionId(cookies)
    }

    /**
     * 处理外部 URL: 非 http(s) 链接、Google Play 链接及文件链接交给外部应用打开
     */
    fun handleExternalUrl(activity: Activity?, request: WebResourceRequest?): Boolean {
        if (activity == null) return false
        val rawUrl = request?.url?.toString() ?: return false
        val url = rawUrl.lowercase()

        // Non-web schemes such as intent: or mailto:, Play Store links and listed media, document
        // and package suffixes go outside.
        if (!url.startsWith("http:") && !url.startsWith("https:") ||
            url.contains("play.google.com") ||
            url.endsWith(".apk") ||
            url.endsWith(".mp4") ||
            url.endsWith(".mkv") ||
            url.endsWith(".pdf") ||
            url.endsWith(".mp3") ||
            url.endsWith(".3gp") ||
            url.endsWith(".rmvb") ||
            url.endsWith(".ppt") ||
            url.endsWith(".wma") ||
            url.endsWith(".jpg") ||
            url.endsWith(".jpeg") ||
            url.endsWith(".png")
        ) {
            try {
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(rawUrl)
                }
                // When no app can take the intent, the exception is printed and false lets the web
                // view handle the request itself.
                activity.startActivity(intent)
                return true
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            }
        }
        // Plain http(s) pages stay inside the web view.
        return false
    }
}
