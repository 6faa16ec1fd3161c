/*
 * Stores two counters as strings in CommonPrefs and starts home. It drops the activities home
 * queued, then starts the member centre through its starter. The centre is built from the captured
 * intent. Compose texts are polled until the last card's label appears, then the value after each
 * label is checked.
 */
package selnevia.instagram.video.downloader.photo.member.center

import android.os.Looper
import app.util.CommonPrefs
import composetest.composeTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import selnevia.instagram.video.downloader.photo.main.MainActivity

@RunWith(RobolectricTestRunner::class)
class MemberCenterActivityTest {

    /** The member centre, started the way the app starts it, shows the member's counters as its statistics cards. */
    @Test
    fun memberCentreShowsTheStoredStatistics() {
        val app = RuntimeEnvironment.getApplication()
        CommonPrefs.putString2(app, "block_ad_times", "12")
        CommonPrefs.putString2(app, "bulk_download_times", "3")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // count() forces the lazy sequence, which stops at the first null. This empties the
        // started-activity queue, so the next read is the centre's intent.
        generateSequence { shadowOf(app).nextStartedActivity }.count()
        MemberCenterActivity.MemberCenterStarter.start(main)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(MemberCenterActivity::class.java.name, started.component!!.className)

        val centre = Robolectric.buildActivity(MemberCenterActivity::class.java, started).setup().get()
        var texts = emptyList<String>()
        // The loop runs at most 100 rounds of 50 ms. On timeout, texts holds the last read, which
        // each assertion prints.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            texts = composeTexts(centre)
            if (texts.contains("Bulk downloads")) break
            Thread.sleep(50)
        }
        assertTrue(texts.toString(), texts.contains("Member centre"))
        // Each value follows its label in composeTexts order. The stored "12" is shown as "12
        // times".
        assertEquals(texts.toString(), "12 times", texts[texts.indexOf("Ads blocked") + 1])
        assertEquals(texts.toString(), "3 times", texts[texts.indexOf("Bulk downloads") + 1])
    }
}
