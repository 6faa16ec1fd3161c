package selnevia.instagram.video.downloader.photo.main

import android.content.Intent
import android.net.Uri
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import selnevia.instagram.video.downloader.photo.purchase.ui.PurchaseActivity
import selnevia.instagram.video.downloader.photo.ui.web.InsWebViewActivity

@RunWith(RobolectricTestRunner::class)
class MainActivityDeepLinkTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Opens an ms://open link as a browser does (the manifest's VIEW filter) and returns the first screen of [target] it starts. */
    private fun open(link: String, target: Class<*>): Intent {
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        // Flags 0 resolves with default matching; if nothing matches, !! throws before any
        // assertion.
        val info = app.packageManager.resolveActivity(view, 0)!!.activityInfo
        assertEquals(MainActivity::class.java.name, info.name)
        // setClassName makes the intent explicit to home while keeping its data and category.
        Robolectric.buildActivity(MainActivity::class.java, view.setClassName(app, info.name)).setup()
        shadowOf(Looper.getMainLooper()).idle()
        var next: Intent? = shadowOf(app).nextStartedActivity
        // If the target never starts, next ends null and the return's !! throws instead of an
        // assertion failing.
        while (next != null && next.component?.className != target.name) next = shadowOf(app).nextStartedActivity
        return next!!
    }

    @Test
    fun webDeepLinkOpensThePage() {
        // The url parameter is percent-encoded once; the expected extra is its decoded form (%3A
        // to ":", %2F to "/", %3F to "?", %3D to "=").
        val next = open("ms://open?page=web&url=https%3A%2F%2Fpromo.example%2Fpage%3Fa%3D1", InsWebViewActivity::class.java)
        assertEquals("https://promo.example/page?a=1", next.getStringExtra("link_url"))
    }

    @Test
    fun vipDeepLinkOpensThePaywall() {
        val next = open("ms://open?page=vip&from=mail", PurchaseActivity::class.java)
        assertEquals("mail", next.getStringExtra("key_page_from"))
    }
}
