package selnevia.instagram.video.downloader.photo.purchase.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import billing.VipState
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import composetest.clickText
import composetest.composeTexts
import example.purchase.LocalPurchaseServer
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
import selnevia.instagram.video.downloader.photo.ui.startup.StartupActivity
import java.time.Duration
import purchase.PurchaseHelper
import selnevia.instagram.video.downloader.photo.main.MainActivity

@RunWith(RobolectricTestRunner::class)
class PurchaseActivityTest {

    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    /**
     * The VIP deep link opens the paywall, which lists the products the remote config names, priced from the store;
     * buying the chosen one ends cancelled (the store stand-in answers unpaid): the user stays non-VIP on the paywall.
     */
    @Test
    fun deepLinkPaywallListsProductsAndACancelledPurchaseLeavesTheUserNonVip() {
        LocalPurchaseServer.start().use {
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("purchase_normal_config" to
                """{"product_list":[{"product_id":"ads_free_weekly"},{"product_id":"ads_free_yearly"}]}"""))
            // The store (re)connects, and the product list loads from the purchase server.
            PurchaseHelper.getHelper().connectBillingClient()
            val app = RuntimeEnvironment.getApplication()
            Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("ms://open?page=vip")))
                .setup()
            val started = generateSequence { shadowOf(app).nextStartedActivity }
                .first { it.component?.className == PurchaseActivity::class.java.name }
            val paywall = Robolectric.buildActivity(PurchaseActivity::class.java, started).setup().get()
            idleUntil { composeTexts(paywall).any { it.startsWith("$19.99") } }
            val texts = composeTexts(paywall)
            assertTrue(texts.toString(), texts.any { it.startsWith("$1.99/") } && texts.any { it.startsWith("$19.99/") })
            assertFalse(texts.toString(), texts.any { it.startsWith("$39.99") })

            clickText(paywall, "Continue")
            idleUntil { false }
            assertEquals("ads_free_yearly", PurchaseHelper.getHelper().selectedProductId)
            assertFalse(PurchaseHelper.isVip())
            assertFalse(VipState.isVip)
            assertFalse(paywall.isFinishing)
        }
    }

    /** With a launch paywall configured, a start of the app goes from the splash to the paywall instead of home. */
    @Test
    fun splashOpensTheLaunchPaywallWhenConfigured() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("purchase_splash_config" to
            """{"product_list":[{"product_id":"ads_free_weekly"}]}"""))
        val app = RuntimeEnvironment.getApplication()
        val startup = Robolectric.buildActivity(StartupActivity::class.java,
            app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        var next: Intent? = null
        for (second in 0 until 30) {
            next = shadowOf(app).nextStartedActivity ?: next
            if (next != null) break
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
            idleUntil { true }
        }
        assertEquals(PurchaseActivity::class.java.name, next!!.component!!.className)
        assertTrue(startup.get().isFinishing)
    }

    /**
     * Leaving the paywall (back) closes it; opened from the splash it hands on to home with the same extras, opened
     * from home it just closes (the user is not VIP, so no member centre either).
     */
    @Test
    fun leavingThePaywallGoesHomeOnlyFromTheSplash() {
        val app = RuntimeEnvironment.getApplication()
        val opener = Robolectric.buildActivity(Activity::class.java).get()
        for ((from, next) in listOf("splash" to MainActivity::class.java.name, "home_icon" to null)) {
            PurchaseActivity.Launcher.start(opener, from)
            val paywall = Robolectric.buildActivity(PurchaseActivity::class.java, shadowOf(app).nextStartedActivity)
                .setup().get()
            paywall.onBackPressedDispatcher.onBackPressed()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(from, paywall.isFinishing)
            val started = shadowOf(app).nextStartedActivity
            assertEquals(from, next, started?.component?.className)
            if (started != null) assertEquals(from, started.getStringExtra("key_page_from"))
        }
    }
}
