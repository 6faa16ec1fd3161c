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

// The back-app family ad: the app's ad start loads app_back_family_ad_config, and when the app comes back with no open
// ad to show (the ad platform reports it ready to its listeners), its screen shows the ad; the ad's close closes it.
@RunWith(RobolectricTestRunner::class)
class FamilyScreenAdTest {

    @Test
    fun backAppConfigShowsItsAdOnTheBackAppScreen() {
        val application = RuntimeEnvironment.getApplication()
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("app_back_family_ad_config" to CONFIG))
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

    private companion object {
        const val CONFIG = """{"interval":5,"adPlacement":"ad_screen_backapp_page","adInfoList":[{"adId":"family_1",""" +
            """"icon":"none","url":"https://apps.example/photo-editor","type":"app","name":"Photo Editor","desc":"Edit the photos you save",""" +
            """"cta":"Install","image":"","replaceIcon":false,"sort":1}]}"""
    }
}
