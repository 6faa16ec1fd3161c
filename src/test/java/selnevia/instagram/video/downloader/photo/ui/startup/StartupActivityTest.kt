/*
 * Builds the splash from the package's launch intent. It advances the fake clock one second per
 * round, for up to 30 rounds, until the splash starts an activity. The test checks that the
 * activity is home and that the splash is finishing. It then builds home from that intent to check
 * the tab pager and the home fragment.
 */
package selnevia.instagram.video.downloader.photo.ui.startup

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import app.home.nav.HomeFragment
import selnevia.instagram.video.downloader.photo.R
import selnevia.instagram.video.downloader.photo.main.MainActivity
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartupActivityTest {

    /** The launcher's intent starts the splash, whose startup flow hands on to the home hub. */
    @Test
    fun launcherStartReachesMainHome() {
        val app: Application = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The manifest's launcher entry must resolve to StartupActivity.
        assertEquals(StartupActivity::class.java.name, launch.component!!.className)
        val startup = Robolectric.buildActivity(StartupActivity::class.java, launch).setup()
        var next: Intent? = null
        for (second in 0 until 30) {
            next = shadowOf(app).nextStartedActivity
            if (next != null) break
            // Moving SystemClock forward lets the splash's timed steps run without real waiting.
            // The short sleep gives work on other threads time before the looper idles.
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // If nothing started within 30 rounds, next is null and the !! fails the test.
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        assertTrue(startup.get().isFinishing)
        // Building home from the captured intent keeps whatever extras the splash put on it.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The home hub: the tab pager is on screen and holds the home tab.
        assertTrue(main.findViewById<View>(R.id.pager).isShown)
        assertTrue(main.supportFragmentManager.fragments.any { it is HomeFragment })
    }
}
