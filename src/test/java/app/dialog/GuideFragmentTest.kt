/*
 * Checks that the drawer's Help row opens GuideFragment as a showing dialog with at least one tab.
 */
package app.dialog

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import selnevia.instagram.video.downloader.photo.R
import start.HomeDrawer

@RunWith(RobolectricTestRunner::class)
class GuideFragmentTest {

    /** The drawer's Help row opens the how-to guide, which shows its tabs. */
    @Test
    fun helpRowShowsTheGuideWithItsTabs() {
        val main = HomeDrawer.startHome()
        // Guide fragments attached before the tap are recorded so that the check below finds
        // exactly the one the tap added; single fails if there are none or several.
        val before = main.supportFragmentManager.fragments.filterIsInstance<GuideFragment>()
        HomeDrawer.tapRow(main, R.string.menu_help)
        val guide = main.supportFragmentManager.fragments.filterIsInstance<GuideFragment>().single { it !in before }
        assertTrue(guide.dialog!!.isShowing)
        assertTrue(guide.binding.tabLayout.tabCount > 0)
    }
}
