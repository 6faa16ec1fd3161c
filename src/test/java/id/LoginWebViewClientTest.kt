package id

import android.net.Uri
import android.os.Looper
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.core.suppliers.AccountManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import selnevia.instagram.video.downloader.photo.main.MainActivity

@RunWith(RobolectricTestRunner::class)
class LoginWebViewClientTest {

    /**
     * A minimal main-frame GET request with a gesture, so only the URL differs between the
     * shouldOverrideUrlLoading calls.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /** Pages that are no login success (login form, signup, challenge) save no account; app links are not loaded. */
    @Test
    fun onlyAPageAfterLoginSavesTheSession() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Opens the dialog directly rather than from the drawer. After idling, it is the latest
        // dialog shown.
        LoginDialog.show(main, null, "Setting")
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as LoginDialog
        val webView = dialog.binding.leftFrame.getChildAt(0) as WebView
        // The client the dialog installed on its WebView, read through Robolectric's shadow so
        // that its callbacks can be called directly.
        val client = shadowOf(webView).webViewClient
        val cookies = CookieManager.getInstance()
        // Sets the three cookies of a logged-in session for user 777: user id, session id and CSRF
        // token.
        fun session() {
            cookies.setCookie("https://www.instagram.com/", "ds_user_id=777")
            cookies.setCookie("https://www.instagram.com/", "sessionid=777%3Axyz")
            cookies.setCookie("https://www.instagram.com/", "csrftoken=t")
        }
        session()
        // Both pages finish with the session cookies in place, yet neither may close the dialog or
        // save the account.
        for (page in listOf("https://www.instagram.com/accounts/login/?next=%2F", "https://www.instagram.com/accounts/signup/phone/")) {
            client.onPageFinished(webView, page)
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(dialog.isShowing)
            assertFalse(AccountManager.accountDao.getAccounts().any { it.userId == "777" })
        }
        // A challenge page wipes the session, so the page after it saves nothing either.
        client.onPageFinished(webView, "https://www.instagram.com/challenge/action/")
        // The challenge page removed every cookie for the site, so getCookie returns null.
        assertNull(cookies.getCookie("https://www.instagram.com/"))
        // Had cookies remained, an ordinary page here would save the account. With none, the
        // dialog stays open.
        client.onPageFinished(webView, "https://www.instagram.com/")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog.isShowing)
        assertFalse(AccountManager.accountDao.getAccounts().any { it.userId == "777" })

        // A true result means the client handles the URL itself and the WebView does not load it.
        assertTrue(client.shouldOverrideUrlLoading(webView, request("intent://instagram.com/#Intent;end")))
        assertTrue(client.shouldOverrideUrlLoading(webView, request("https://applink.instagram.com/x")))
        // A regular Instagram page returns false and stays in the WebView.
        assertFalse(client.shouldOverrideUrlLoading(webView, request("https://www.instagram.com/accounts/login/")))
    }
}
