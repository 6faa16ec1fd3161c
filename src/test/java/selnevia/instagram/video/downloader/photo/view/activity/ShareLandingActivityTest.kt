/*
 * Robolectric tests of text shared into the app. share resolves a SEND intent through the package
 * manager, checks that it lands on ShareLandingActivity, runs it and returns the activity it
 * forwards to. That target depends on whether home is running: the first test passes the forward
 * to a live MainActivity, the second follows the splash with a faked clock until it starts home.
 */
package selnevia.instagram.video.downloader.photo.view.activity

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import app.parse.ParseHub
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import selnevia.instagram.video.downloader.photo.main.MainActivity
import selnevia.instagram.video.downloader.photo.ui.startup.StartupActivity

@RunWith(RobolectricTestRunner::class)
class ShareLandingActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val link = "https://www.instagram.com/p/Cshared123/"

    /** A link shared into the app (SEND text/plain, as the manifest's filter takes it). */
    private fun share(text: String = link): Intent {
        val share = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        share.setPackage(app.packageName)
        // Resolving inside the app's own package proves the manifest's filter picks
        // ShareLandingActivity, not just that the class can be built.
        val target = app.packageManager.resolveActivity(share, 0)!!.activityInfo.name
        assertEquals(ShareLandingActivity::class.java.name, target)
        val landing = Robolectric.buildActivity(ShareLandingActivity::class.java, share).setup().get()
        // It must have finished by the end of setup.
        assertTrue(landing.isFinishing)
        return shadowOf(app).nextStartedActivity
    }

    /** With home running, the shared text goes to home, which marks it for parsing and puts it on the clipboard. */
    @Test
    fun sharedLinkReachesHomeAndClipboard() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // Each read pops one started activity; this drains the ones home started itself, so the
        // next read is the share's forward.
        while (shadowOf(app).nextStartedActivity != null) Unit
        val forward = share()
        assertEquals(MainActivity::class.java.name, forward.component!!.className)
        // Hands the forward to the existing home instance instead of building a second one.
        main.newIntent(forward)
        shadowOf(Looper.getMainLooper()).idle()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(link, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertTrue(ParseHub.taskIds.containsKey(link))
    }

    /** Without home, the share goes through the splash, which hands the shared text on to home. */
    @Test
    fun sharedLinkGoesThroughSplashWhenHomeIsNotRunning() {
        // Marks home as not running, so the share is routed through the splash.
        MainActivity.isActive = false
        val reel = "https://www.instagram.com/reel/Ccold456/"
        val forward = share(reel)
        assertEquals(StartupActivity::class.java.name, forward.component!!.className)
        Robolectric.buildActivity(StartupActivity::class.java, forward).setup()
        var home: Intent? = null
        // Up to 30 rounds: advance the clock a second, sleep briefly for background work, run the
        // due main-looper tasks, stop once home is started.
        for (second in 0 until 30) {
            home = shadowOf(app).nextStartedActivity
            if (home != null) break
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(MainActivity::class.java.name, home!!.component!!.className)
        Robolectric.buildActivity(MainActivity::class.java, home).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(reel, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
