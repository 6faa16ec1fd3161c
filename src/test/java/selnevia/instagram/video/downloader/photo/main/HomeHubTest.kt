package selnevia.instagram.video.downloader.photo.main

import android.os.Looper
import android.widget.TextView
import app.binding.InputBarBaseBinding
import app.binding.TwoPanelBinding
import app.core.ViewUtils2
import app.dialog.HomeFragment
import app.dialog.parse.SizedDialog
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import promo.universal.UniversalDialog
import start.HomeDrawer
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

// The home hub as a user meets it: a second start goes straight to home, and taps on home's controls reach the
// handlers of their own screen (each took another screen's handler class and ended in a ClassCastException).
@RunWith(RobolectricTestRunner::class)
class HomeHubTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** A second start of the same install shows home at once: no language choice, no first-start guide. */
    @Test
    fun secondStartGoesStraightToHome() {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("common_sp", android.content.Context.MODE_PRIVATE).edit()
            .putInt("start_up_times", 2).putBoolean("show_language_select", false).commit()
        val main = org.robolectric.Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        assertEquals(null, shadowOf(app).nextStartedActivity)
        assertEquals(null, main.guideDialog)
        assertTrue(main.findTargetFragment()!!.isResumed)
    }

    /** The home tab's open Instagram and open Facebook each open the app or the browser. */
    @Test
    fun homeTabOpensInstagramAndFacebook() {
        val main = HomeDrawer.startHome()
        val home = main.findTargetFragment()!!
        val app = shadowOf(RuntimeEnvironment.getApplication())
        home.binding.btnOpenIns.performClick()
        assertNotNull(app.nextStartedActivity)
        home.binding.btnOpenFb.performClick()
        assertNotNull(app.nextStartedActivity)
    }

    /** The top bar's gift row offers the welfare gift. */
    @Test
    fun giftRowOffersTheWelfareGift() {
        val main = HomeDrawer.startHome()
        main.binding!!.llPremium.performClick()
        idle()
        assertNotNull(main.dialogManager.dialogs["dialog_welfare"])
    }

    /** The link-input dialog's close closes it; its prompt for an empty field closes with Cancel. */
    @Test
    fun linkInputClosesAndItsPromptCancels() {
        val main = HomeDrawer.startHome()
        val input = HomeFragment(main)
        ViewUtils2.showDialogSafely(input, main)
        idle()
        val bar = input.binding as InputBarBaseBinding
        bar.inputField.setText("")
        bar.btnDownload.performClick()
        idle()
        val prompt = ShadowDialog.getLatestDialog() as SizedDialog
        assertTrue(prompt.isShowing)
        prompt.findViewById<TextView>(selnevia.instagram.video.downloader.photo.R.id.first_label).performClick()
        idle()
        assertFalse(prompt.isShowing)
        bar.ivClose.performClick()
        idle()
        assertFalse(input.isShowing())
    }

    /** The remote promo's button runs its link and closes the promo. */
    @Test
    fun promoButtonRunsItsLink() {
        val app = RuntimeEnvironment.getApplication()
        val promo = JSONObject()
            .put("isOpen", true)
            .put("dialogName", "promo_click")
            .put("beginTime", SimpleDateFormat("yyyy-M-d-H-m").format(Date(System.currentTimeMillis() - 3_600_000)))
            .put("continueDay", 3)
            .put("showTimesPerDay", 2)
            .put("imageUrl", "https://promo.example/img/promo_click.png")
            .put("btnText", "Open")
            .put("linkInfo", JSONObject().put("type", "browser").put("link", "https://www.instagram.com/"))
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("universal_dialog_info" to promo.toString()))
        File(app.cacheDir, "promo_click.png").writeBytes(ByteArray(200))
        val main = HomeDrawer.startHome()
        main.guideDialog!!.close()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as UniversalDialog
        val button = dialog.window!!.decorView.findViewsWithText("Open")
        button.single().performClick()
        idle()
        assertFalse(dialog.isShowing)
        assertEquals("https://www.instagram.com/", shadowOf(app).nextStartedActivity?.dataString)
    }
}

private fun android.view.View.findViewsWithText(text: String): List<android.view.View> {
    val found = ArrayList<android.view.View>()
    findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT)
    return found
}
