package selnevia.instagram.video.downloader.photo.view.activity

import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.BrowserMediaAdapter
import app.core.suppliers.AccountManager
import app.dialog.BrowserDownloadDialog
import jsbridge.BrowserJsHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import selnevia.instagram.video.downloader.photo.R
import selnevia.instagram.video.downloader.photo.data.BrowserMediaBean
import selnevia.instagram.video.downloader.photo.main.MainActivity

@RunWith(RobolectricTestRunner::class)
class BrowserActivityTest {

    /**
     * The in-app browser opened with its default address (logged out: Instagram's login page) loads it; the
     * download button has the page run the detect script, which collects the page's media through the page's
     * bridge calls, and the media are offered in the download dialog.
     */
    @Test
    fun browserLoadsTheDefaultUrlAndOffersThePagesMedia() {
        val browser = openBrowser()
        val webView = browser.webView as WebView
        assertEquals("https://www.instagram.com/", shadowOf(webView).lastLoadedUrl)

        browser.binding.fabDump.performClick()
        // The button has the page run the app's detect script (read off the main thread, run on it).
        val detect = browser.assets.open("js/detect_ins.min.js").use { String(it.readBytes()) }
        repeat(50) {
            if (shadowOf(webView).lastEvaluatedJavascript == null) Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(detect, shadowOf(webView).lastEvaluatedJavascript)
        // What the page's detect script calls back on the bridge for a post with one video.
        val page = shadowOf(webView).getJavascriptInterface("ADAPTATION_HOLDER") as BrowserJsHolder
        val post = "https://www.instagram.com/p/Cbrowse1/"
        page.startReceiveData("""{"userName":"nature_pics","headUrl":"https://cdn.example/h.jpg"}""", 0, post)
        shadowOf(Looper.getMainLooper()).idle()
        page.sendDataJson("""{"displayUrl":"https://cdn.example/1.jpg","videoUrl":"https://cdn.example/1.mp4"}""")
        page.endReceiveData()
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = ShadowDialog.getLatestDialog() as BrowserDownloadDialog
        assertTrue(dialog.isShowing)
        assertEquals(post, dialog.mediaBean!!.sourceUrl)
        assertEquals("https://cdn.example/1.mp4", dialog.mediaBean!!.mediaItemList!!.single().videoUrl)
    }

    /** Select all in the download dialog ticks the check box of every media row. */
    @Test
    fun selectAllTicksEveryRowOfTheDownloadDialog() {
        val browser = openBrowser()
        val items = listOf(
            BrowserMediaBean.MediaItemData("https://cdn.example/1.jpg"),
            BrowserMediaBean.MediaItemData("https://cdn.example/2.jpg")
        )
        val dialog = BrowserDownloadDialog(browser, BrowserMediaBean("https://www.instagram.com/p/Cbrowse2/", mediaItemList = items))
        dialog.show()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        dialog.findViewById<View>(R.id.tvSelectAll).performClick()
        // The list's diff runs off the main thread.
        repeat(50) {
            if (!dialog.adapter!!.currentList.all { it.isSelect }) Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val rows = dialog.findViewById<RecyclerView>(R.id.recyclerView)
        val ticked = (0 until 2).map {
            (rows.findViewHolderForAdapterPosition(it) as BrowserMediaAdapter.MediaViewHolder).selectCheckBox.isChecked
        }
        assertEquals(listOf(true, true), ticked)
    }

    /** A login made in the browser's page becomes the app's account as the page's next request goes out. */
    @Test
    fun loginInTheBrowserBecomesTheAccount() {
        val webView = openBrowser().webView as WebView
        val cookies = CookieManager.getInstance()
        cookies.setCookie("https://www.instagram.com/", "ds_user_id=303")
        cookies.setCookie("https://www.instagram.com/", "sessionid=303%3Ab")
        cookies.setCookie("https://www.instagram.com/", "csrftoken=t")
        val next = object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse("https://www.instagram.com/")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        shadowOf(webView).webViewClient.shouldInterceptRequest(webView, next)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("303", AccountManager.currentAccount!!.userId)
    }

    /** Opens the browser as a logged-out user does: the drawer's "Browser" item on home. */
    private fun openBrowser(): BrowserActivity {
        val app = RuntimeEnvironment.getApplication()
        // Accounts other tests of this run logged in are removed (home restores the current one's login).
        AccountManager.accounts!!.toList().forEach { AccountManager.removeAccount(it) }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        while (shadowOf(app).nextStartedActivity != null) Unit
        main.openSettingsDrawer()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val rows = main.binding!!.leftDrawer.binding.recyclerView
        // The first menu item, below the account card.
        rows.scrollToPosition(1)
        shadowOf(Looper.getMainLooper()).idle()
        val item = (0 until rows.childCount).map { rows.getChildAt(it) }
            .single { hasText(it, app.getString(R.string.menu_browser)) }
        item.performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(BrowserActivity::class.java.name, intent.component!!.className)
        val browser = Robolectric.buildActivity(BrowserActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return browser
    }

    private fun hasText(view: View, text: String): Boolean =
        ArrayList<View>().also { view.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()
}
