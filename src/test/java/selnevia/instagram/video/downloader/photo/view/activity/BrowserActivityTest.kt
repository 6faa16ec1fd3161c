package selnevia.instagram.video.downloader.photo.view.activity

import android.os.Looper
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import selnevia.instagram.video.downloader.photo.main.MainActivity

@RunWith(RobolectricTestRunner::class)
class BrowserActivityTest {

    /** The in-app browser opened with its default address (logged out: Instagram's login page) loads it in its web view. */
    @Test
    fun browserLoadsTheDefaultUrl() {
        val app = RuntimeEnvironment.getApplication()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        while (shadowOf(app).nextStartedActivity != null) Unit
        BrowserActivity.BrowserUtils.start(main, "Setting", BrowserActivity.BrowserUtils.defaultUrl())
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(BrowserActivity::class.java.name, intent.component!!.className)
        val browser = Robolectric.buildActivity(BrowserActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("https://www.instagram.com/", shadowOf(browser.webView as WebView).lastLoadedUrl)
    }
}
