/*
 * Drives the home drawer's settings rows and checks what they change. The select-mode and
 * night-mode switches are read back from CommonPrefs, and night mode also from WindowDecorHelper
 * and the window's decor view. The recommend row is checked through the activity that its dialog's
 * confirm button starts. Each test starts its own home screen through HomeDrawer.
 */
package app.main

import android.content.Intent
import android.view.View
import app.dispatch2.WindowDecorHelper
import app.util.CommonPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import selnevia.instagram.video.downloader.photo.R
import start.HomeDrawer

@RunWith(RobolectricTestRunner::class)
class SettingsClickHandlerTest {

    /** The drawer's switches: select mode is stored; night mode is stored and lays the dark overlay on the window. */
    @Test
    fun drawerSwitchesStoreSelectModeAndNightMode() {
        val main = HomeDrawer.startHome()
        HomeDrawer.tapRow(main, R.string.select_mode)
        // Both switch keys are read with a false default, so the assertion fails if the tap stored
        // nothing.
        assertTrue(CommonPrefs.getCommonBoolean(main, "select_show_key", false))

        HomeDrawer.tapRow(main, R.string.menu_night_mode)
        assertTrue(WindowDecorHelper.isNight())
        assertTrue(CommonPrefs.getCommonBoolean(main, "night_mode_key", false))
        assertNotNull(main.window.decorView.findViewWithTag<View>("night_mode_black_view"))
    }

    /** The recommend row's dialog shares the app's store link as text. */
    @Test
    fun recommendRowSharesTheStoreLink() {
        val main = HomeDrawer.startHome()
        HomeDrawer.tapRow(main, R.string.menu_recommend_friend)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.tvConfirm).performClick()
        // The share goes through a chooser, so the send intent is the chooser's EXTRA_INTENT, and
        // the store link is in that intent's text.
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!
            .contains("https://play.google.com/store/apps/details?id=instagram.video.downloader.story.saver.ig.insaver"))
    }
}
