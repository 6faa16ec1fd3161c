package id

import android.os.Looper
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import app.core.suppliers.AccountManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import selnevia.instagram.video.downloader.photo.R
import selnevia.instagram.video.downloader.photo.main.MainActivity

@RunWith(RobolectricTestRunner::class)
class LoginDialogTest {

    /** The drawer's account card opens the login page, which loads; once Instagram has set the session cookie and the next page finishes, the account is saved and the dialog closes. */
    @Test
    fun loginSavesTheAccountAndCloses() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The drawer's account card, logged out: "log in".
        main.openSettingsDrawer()
        shadowOf(Looper.getMainLooper()).idle()
        val card = main.binding!!.leftDrawer.binding.recyclerView.getChildAt(0)
        card.findViewById<View>(R.id.clNoLogin).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as LoginDialog
        assertTrue(dialog.isShowing)
        val webView = dialog.binding.leftFrame.getChildAt(0) as WebView
        assertEquals("https://www.instagram.com/", shadowOf(webView).lastLoadedUrl)

        // What Instagram's login sets, then the page after the login form finishes.
        val cookies = CookieManager.getInstance()
        cookies.setCookie("https://www.instagram.com/", "ds_user_id=4242")
        cookies.setCookie("https://www.instagram.com/", "sessionid=4242%3Aabc")
        cookies.setCookie("https://www.instagram.com/", "csrftoken=tok")
        shadowOf(webView).webViewClient.onPageFinished(webView, "https://www.instagram.com/")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("4242", AccountManager.currentAccount!!.userId)
        assertTrue(AccountManager.accountDao.getAccounts().any { it.userId == "4242" })
        assertFalse(dialog.isShowing)
    }

    /** Logged in, the drawer's account card logs out once confirmed: no account is current and the card offers the login again. */
    @Test
    fun logoutFromTheDrawer() {
        // Accounts other tests of this run logged in are removed first.
        AccountManager.accounts!!.toList().forEach { AccountManager.removeAccount(it) }
        AccountManager.addAccount("ds_user_id=606; sessionid=606%3Ax; csrftoken=t", false)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        main.openSettingsDrawer()
        shadowOf(Looper.getMainLooper()).idle()
        val card = main.binding!!.leftDrawer.binding.recyclerView.getChildAt(0)
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.clLoggedIn).visibility)

        card.findViewById<View>(R.id.ivLogout).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val confirm = ShadowDialog.getLatestDialog()
        val ok = ArrayList<View>().also { confirm.window!!.decorView.findViewsWithText(it, main.getText(R.string.ok), View.FIND_VIEWS_WITH_TEXT) }
        ok.single().performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(AccountManager.currentAccount)
        assertFalse(confirm.isShowing)
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.clNoLogin).visibility)
    }
}
