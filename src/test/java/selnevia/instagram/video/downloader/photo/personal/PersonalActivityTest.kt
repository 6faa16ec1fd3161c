package selnevia.instagram.video.downloader.photo.personal

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.home.nav.HomeNavAssist
import com.synerix.android.ump.ins.data.InsUserProfile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import selnevia.instagram.video.downloader.photo.main.MainActivity

@RunWith(RobolectricTestRunner::class)
class PersonalActivityTest {

    private fun texts(v: View): List<String> =
        if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.takeIf { it.isShown }?.text?.toString())

    /** A profile opened from home shows a tab for its user, whose page has the posts and highlights tabs. */
    @Test
    fun profileShowsItsUserAndTheirTabs() {
        val app = RuntimeEnvironment.getApplication()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        while (shadowOf(app).nextStartedActivity != null) Unit
        val profile = InsUserProfile(profilePicUrl = "https://cdn.example/a.jpg", userName = "nature_pics", ownerId = "1234", fullName = "Nature Pics")
        PersonalActivity.Launcher.start(main, HomeNavAssist.ProfileTimelineSource(profile, "nature_pics"), "Frequently")
        val personal = Robolectric.buildActivity(PersonalActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(personal.isFinishing)
        assertEquals(1, personal.binding.tabLayout.tabCount)
        val shown = texts(personal.window.decorView)
        assertTrue(shown.toString(), "nature_pics" in shown)
        // Its page offers the user's posts and highlights (loaded from Instagram, which is not reached here).
        assertTrue(shown.toString(), shown.containsAll(listOf("Posts", "Highlights")))
    }
}
