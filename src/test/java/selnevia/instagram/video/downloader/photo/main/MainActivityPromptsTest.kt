/*
 * Exercises home's prompts that are driven by remote config, and its back handling. Each config
 * test sets the remote-config defaults as JSON strings before building home, so home sees them
 * when it starts. The purchase test runs inside the local purchase server's use block, so the
 * server is closed even when an assertion fails. Both back-press tests hinge on
 * "day_when_exit_key". When it already holds today's day of year, back shows the exit dialog. When
 * it does not, back offers the welfare gift and writes today into the key.
 */
package selnevia.instagram.video.downloader.photo.main

import app.dialog.ExitDialog
import app.paywall.FestivalDiscountDialog
import composetest.clickText
import composetest.composeTexts
import example.purchase.LocalPurchaseServer
import purchase.PurchaseHelper
import app.util.CommonPrefs
import android.content.Intent
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import start.HomeDrawer
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class MainActivityPromptsTest {

    /** A notice banner that remote config opens for the app start shows on home with its text. */
    @Test
    fun remoteNoticeBannerShowsOnHome() {
        // beginTime is one hour ago and continueDay is 3, so now falls inside the window. This
        // config takes "yyyy-MM-dd HH:mm:ss", unlike the other remote shapes.
        val notice = JSONObject()
            .put("key", "app_start")
            .put("isOpen", true)
            .put("time", JSONObject()
                .put("beginTime", SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(System.currentTimeMillis() - 3_600_000)))
                .put("continueDay", 3)
                .put("showTimesPerDay", 1))
            .put("style", JSONObject()
                .put("bgColor", "#FF202020").put("title", "Stories are back").put("titleColor", "#FFFFFFFF")
                .put("content", "Save them again").put("contentColor", "#FFCCCCCC")
                .put("btnText", "Try").put("btnTextColor", "#FFFFFFFF").put("btnBgColor", "#FF3D7BF7"))
            .put("action", JSONObject().put("type", "browser").put("info", "https://www.instagram.com/"))
        // The key holds a JSON array of notices; here it holds just one.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(
            mapOf<String, Any>("home_notification_config" to org.json.JSONArray().put(notice).toString())
        )
        val binding = HomeDrawer.startHome().binding!!
        assertTrue(binding.clAppNotification.visibility == android.view.View.VISIBLE)
        assertEquals("Stories are back", binding.titleText.text.toString())
    }

    /**
     * A running festival offer (remote config, its window allowed) shows on home with its discount from the store's
     * first-period price; its button buys the offered product (the store stand-in answers unpaid) and Close closes it.
     */
    @Test
    fun festivalOfferShowsOnHomeAndBuysItsProduct() {
        LocalPurchaseServer.start().use {
            val now = System.currentTimeMillis()
            // The festival window runs from one minute ago to one hour ahead, so now is inside it;
            // the subscription festival key is an empty object.
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>(
                "purchase_festival_limit_config" to """{"product_id":"ads_free_yearly_festival","start_time":${now - 60_000},"end_time":${now + 3_600_000}}""",
                "subscription_festival_limit" to "{}"))
            // The billing client is connected before home starts, so the offer can read the
            // product's first-period price once home asks for it.
            PurchaseHelper.getHelper().connectBillingClient()
            val main = HomeDrawer.startHome()
            // The first-start guide is closed before polling for the offer.
            main.guideDialog!!.close()
            // Polls up to 100 times, 50 ms apart, idling the main looper, until the offer's button
            // text is composed.
            for (i in 0 until 100) {
                shadowOf(Looper.getMainLooper()).idle()
                if ("Get the offer" in composeTexts(main)) break
                Thread.sleep(50)
            }
            // The message argument prints every composed text if the discount label is missing.
            assertTrue(composeTexts(main).toString(), "Free trial: 50%" in composeTexts(main))
            clickText(main, "Get the offer")
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("ads_free_yearly_festival", PurchaseHelper.getHelper().selectedProductId)
            // A selected product but no VIP shows the purchase flow was started and not completed.
            assertFalse(PurchaseHelper.isVip())
            clickText(main, "Close")
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse(main.supportFragmentManager.fragments.any { it is FestivalDiscountDialog })
        }
    }

    /** The welfare sheet's "complete" brings home back ("to_parse") with the link input, to download a post. */
    @Test
    fun backToParseOpensTheLinkInput() {
        val application = RuntimeEnvironment.getApplication()
        // A plain start first, so the intent carrying the extra reaches an existing instance
        // through newIntent.
        val home = Robolectric.buildActivity(MainActivity::class.java, Intent(application, MainActivity::class.java)).setup()
        home.newIntent(Intent(application, MainActivity::class.java).putExtra("restart_key", "to_parse"))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(home.get().supportFragmentManager.fragments.any { it is app.dialog.HomeFragment })
    }

    /** Back on home (once today's welfare offer was made) asks whether to exit. */
    @Test
    fun backOnHomeAsksToExit() {
        val main = HomeDrawer.startHome()
        // Writes today's DAY_OF_YEAR into the key, marking today's welfare offer as already made.
        CommonPrefs.putInt2("day_when_exit_key", main, true, Calendar.getInstance().get(Calendar.DAY_OF_YEAR))
        main.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is ExitDialog && dialog.isShowing)
    }

    /** The day's first back on home of an unpaid user offers the welfare gift instead, and marks the day. */
    @Test
    fun firstBackOfTheDayOffersTheWelfareGift() {
        val main = HomeDrawer.startHome()
        // The safe call allows for home having no guide to close.
        main.guideDialog?.close()
        shadowOf(Looper.getMainLooper()).idle()
        main.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.dialogManager.dialogs["dialog_welfare"]!!.dialog.isShowing())
        assertFalse(ShadowDialog.getShownDialogs().any { it is ExitDialog })
        // Back wrote today's DAY_OF_YEAR into the key, so the gift is offered at most once per
        // day.
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_YEAR), CommonPrefs.getIntOrZero(main, "day_when_exit_key"))
    }
}
