/*
 * Starts the web page from a plain host activity through InsWebViewActivity.start and builds it
 * from the captured intent. The web view is read from webFragmentLazy after the looper idles.
 */
package selnevia.instagram.video.downloader.photo.ui.web

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import selnevia.instagram.video.downloader.photo.R

@RunWith(RobolectricTestRunner::class)
class InsWebViewActivityTest {

    /** The page started with a link shows a web view in its container, loading that link. */
    @Test
    fun startedPageLoadsItsLink() {
        val app = RuntimeEnvironment.getApplication()
        val page = "https://promo.example/welcome"
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        InsWebViewActivity.start(host, page, "promo")
        val intent: Intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(InsWebViewActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Reading value creates the lazy fragment if needed. The !! fails when the fragment has no
        // web view.
        val webView = activity.webFragmentLazy.value.webView!!
        // The shadow's lastLoadedUrl is the URL last passed to loadUrl.
        assertEquals(page, shadowOf(webView as WebView).lastLoadedUrl)
        // The web view must be the first child of its container.
        assertEquals(webView, (webView.parent as ViewGroup).getChildAt(0))
        assertEquals(true, webView.isShown)
    }
}
