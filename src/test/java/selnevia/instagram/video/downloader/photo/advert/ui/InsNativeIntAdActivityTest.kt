/*
 * Drives the exit-ad native interstitial end to end. Home is set up, and the main looper is pumped
 * until the ad layer holds a valid cached exit ad. The intent that launchNativeInterstitial starts
 * is then built into the ad page, whose countdown is checked before and after the shadow clock
 * passes it. The order matters: the ad must be cached before launching, and the started-activity
 * queue must be drained so that the next entry read is the interstitial.
 */
package selnevia.instagram.video.downloader.photo.advert.ui

import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import com.synerix.android.basead3.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import selnevia.instagram.video.downloader.photo.advert.AdvertHelper
import selnevia.instagram.video.downloader.photo.main.MainActivity
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class InsNativeIntAdActivityTest {

    /**
     * The ad layer shows its loaded exit ad as a full-screen native interstitial: the page draws the ad and counts
     * down from 5 s; after the countdown the close button closes it, back to home.
     */
    @Test
    fun nativeInterstitialShowsTheExitAdAndClosesBackToHome() {
        val app = RuntimeEnvironment.getApplication()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Polls up to 100 times, 50 ms apart (about 5 s of real time), idling the main looper each
        // round so load callbacks posted there can run. It stops early once the cached exit ad
        // reports valid; otherwise it simply falls through and the later assertions fail.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (AdvertHelper.getCachedAd(AdvertHelper.getExitAdUnitId(), "")?.isValid() == true) break
            Thread.sleep(50)
        }
        // count() forces the lazy sequence until nextStartedActivity returns null, discarding
        // every intent home queued during setup.
        generateSequence { shadowOf(app).nextStartedActivity }.count()
        AdvertHelper.launchNativeInterstitial(main, "InterstitialBack")
        val started = shadowOf(app).nextStartedActivity
        assertEquals(InsNativeIntAdActivity::class.java.name, started.component!!.className)

        // Building from the started intent hands the page whatever extras the launch call put on
        // it.
        val page = Robolectric.buildActivity(InsNativeIntAdActivity::class.java, started).setup().get()
        assertFalse(page.isFinishing)
        assertTrue(page.findViewById<ViewGroup>(R.id.container).childCount > 0)
        assertEquals("5s", page.findViewById<TextView>(R.id.title).text.toString())

        // Six seconds covers the 5 s countdown with one to spare; the idle that follows runs the
        // ticks that fell due, so the title reads "0s".
        ShadowSystemClock.advanceBy(Duration.ofSeconds(6))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("0s", page.findViewById<TextView>(R.id.title).text.toString())
        page.findViewById<ViewGroup>(R.id.ad_close).performClick()
        assertTrue(page.isFinishing)
    }
}
