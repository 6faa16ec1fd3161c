package selnevia.instagram.video.downloader.photo.advert.ui

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.adsdk.AdSdk
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import selnevia.instagram.video.downloader.photo.R
import selnevia.instagram.video.downloader.photo.main.MainActivity
import selnevia.instagram.video.downloader.photo.advert.AdvertHelper
import selnevia.instagram.video.downloader.photo.advert.AdShowIntercept
import selnevia.instagram.video.downloader.photo.ui.startup.StartupActivity

// The family ads: the app's ad start loads app_back_family_ad_config and app_open_family_ad_config. When the app comes
// back with no open ad to show (the ad platform reports it ready to its listeners), the back-app screen shows its ad; a
// tap opens the ad's link and its close closes it.
@RunWith(RobolectricTestRunner::class)
class FamilyScreenAdTest {

    @Test
    fun backAppConfigShowsItsAdOnTheBackAppScreen() {
        val application = RuntimeEnvironment.getApplication()
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(CONFIGS)
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        while (shadowOf(application).nextStartedActivity != null) Unit

        AdSdk.platform!!.tracker.onSdkReady()

        val started = shadowOf(home).nextStartedActivity
        assertEquals(FamilyScreenAdActivity::class.java.name, started.component!!.className)
        val screen = Robolectric.buildActivity(FamilyScreenAdActivity::class.java, started).setup().get()
        assertEquals("Photo Editor", screen.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        assertEquals("Install", screen.findViewById<TextView>(R.id.btn_action)!!.text.toString())
        // A tap on the ad opens its link.
        screen.findViewById<android.view.ViewGroup>(R.id.family_ad_view)!!.getChildAt(0).performClick()
        assertEquals("https://apps.example/photo-editor", shadowOf(application).nextStartedActivity.dataString)
        screen.findViewById<View>(R.id.ivClose)!!.performClick()
        assertTrue(screen.isFinishing)
    }

    /** On a later start of the day (the open ad's show for the day used) the splash shows the startup family ad; skip goes home. */
    @Test
    fun laterStartOfTheDayShowsTheStartupFamilyAd() {
        val application = RuntimeEnvironment.getApplication()
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(CONFIGS)
        shadowOf(Looper.getMainLooper()).idle()
        // The interstitial config that also caps the startup family ad (parse_ad_config, which the app reads as it starts).
        app.advert.AdManager.getAdShowIntercept().interstitialConfig = AdShowIntercept.FullScreenAdConfig(1, 0, null, null, null)
        AdvertHelper.recordShowTimestamp("open_interstitial_ad_record", "OpenInterstitial")
        val splash = Robolectric.buildActivity(StartupActivity::class.java,
            application.packageManager.getLaunchIntentForPackage(application.packageName)).setup().get()
        val ad = splash.findViewById<android.view.ViewGroup>(R.id.familyAdView)!!
        assertEquals(View.VISIBLE, ad.visibility)
        val skip = ad.getChildAt(1) as TextView
        assertTrue(skip.text.toString(), skip.text.startsWith("Skip"))
        skip.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(MainActivity::class.java.name, shadowOf(application).nextStartedActivity.component!!.className)
    }

    private companion object {
        // Both family-ad configs: the app loads them once, when its ads start (the first test of the process).
        val CONFIGS: Map<String, Any> get() = mapOf("app_back_family_ad_config" to CONFIG,
            "app_open_family_ad_config" to CONFIG.replace("ad_screen_backapp_page", "ad_screen_startup_page"))

        const val CONFIG = """{"interval":5,"adPlacement":"ad_screen_backapp_page","adInfoList":[{"adId":"family_1",""" +
            """"icon":"none","url":"https://apps.example/photo-editor","type":"app","name":"Photo Editor","desc":"Edit the photos you save",""" +
            """"cta":"Install","image":"","replaceIcon":false,"sort":1}]}"""
    }
}
