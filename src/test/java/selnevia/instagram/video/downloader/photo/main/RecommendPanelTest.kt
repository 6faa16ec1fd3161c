/*
 * Each test starts from homeAfterSaving. It adds a user and one post of theirs to the
 * LocalInstagram server, starts MainActivity and opens the post's link. It waits on savedBytes for
 * that link, then runs the main looper, so the recommend panel is built from that save. The first
 * test reads the panel's first tab and first pager page. The second closes the panel and rebuilds
 * the tabs.
 */
package selnevia.instagram.video.downloader.photo.main

import android.os.Looper
import android.view.View
import android.widget.TextView
import host.media.LocalMediaStore
import id.LoginDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import selnevia.instagram.video.downloader.photo.R
import server.instagram.LocalInstagramServer
import start.LocalInstagram

// Home's recommended-users panel: a saved post's user gets a tab (its full name); a private user's page, logged out,
// offers the login; the panel's close keeps it away.
@RunWith(RobolectricTestRunner::class)
class RecommendPanelTest {

    /**
     * The getter target puts the rule on a public getter, since JUnit does not look at Kotlin's
     * private backing field.
     */
    @get:Rule
    val instagram = LocalInstagram()

    private fun homeAfterSaving(user: LocalInstagramServer.User): MainActivity {
        Robolectric.setupContentProvider(LocalMediaStore::class.java, "media")
        instagram.server.add(user)
        // The shortcode is "C" plus the user's id, for example "C5100000091", and the post's media
        // is 300 bytes of 5.
        val post = instagram.server.add(LocalInstagramServer.Post("C" + user.id, user.username, "", false, false, ByteArray(300) { 5 }))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The panel is only read after savedBytes for the same link has returned and the looper
        // has drained.
        main.launchHelper!!.openLink("https://www.instagram.com/p/${post.shortcode}/", "", true)
        instagram.savedBytes(main, "https://www.instagram.com/p/${post.shortcode}/")
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    @Test
    fun savedUsersTabShowsItsFullNameAndItsPageOffersTheLogin() {
        // The fourth argument is true here and false in the closing test. "Harbor Test" is the
        // full name the tab must show.
        val main = homeAfterSaving(LocalInstagramServer.User("harbor_test", "5100000091", "Harbor Test", true, ByteArray(200) { 7 }))
        val panel = main.recommendPanel!!
        // The panel must be attached directly to recommendContainer.
        assertSame(main.binding!!.recommendContainer, panel.parent)
        val tab = panel.binding.tabLayout.getTabAt(0)!!.customView!!
        assertEquals("Harbor Test", tab.findViewById<TextView>(R.id.label).text.toString())

        // The private user's page shows nothing logged out but the login prompt, whose button opens the login.
        val page = (panel.binding.pager.getChildAt(0) as androidx.recyclerview.widget.RecyclerView).getChildAt(0)
        val login = page.findViewById<View>(R.id.frame_layout)
        assertEquals(View.VISIBLE, login.visibility)
        // The click target is the ad_container view inside the login frame.
        login.findViewById<View>(R.id.ad_container).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowDialog.getLatestDialog() is LoginDialog)
    }

    @Test
    fun closedPanelStaysAwayAfterTheNextDownload() {
        val main = homeAfterSaving(LocalInstagramServer.User("quay_test", "5100000092", "Quay Test", false, null))
        // The icon click closes the panel.
        main.recommendPanel!!.binding.iconView.performClick()
        // updateRecommendTabs is called again as after a further download. The panel must stay
        // null and the container empty.
        main.updateRecommendTabs()
        assertNull(main.recommendPanel)
        assertEquals(0, main.binding!!.recommendContainer.childCount)
    }
}
