package app.main

import android.os.Looper
import androidx.recyclerview.widget.ConcatAdapter
import app.dialog.GuideFragment
import app.ui.menu.MenuAdapter
import app.ui.menu.MenuItem2
import app.util.CommonPrefs
import com.synerix.android.downloader.privacy.ui.manage.PrivacyManageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import selnevia.instagram.video.downloader.photo.language2.LanguageActivity
import selnevia.instagram.video.downloader.photo.main.MainActivity
import selnevia.instagram.video.downloader.photo.view.activity.BrowserActivity
import selnevia.instagram.video.downloader.photo.view.activity.DownloadHistoryActivity
import selnevia.instagram.video.downloader.photo.view.activity.SubscriptionActivity

@RunWith(RobolectricTestRunner::class)
class SettingsClickHandlerTest {

    /** Each screen item of home's drawer menu opens its screen, help opens the guide; the select-mode item toggles its setting. */
    @Test
    fun drawerItemsOpenTheirScreens() {
        val app = RuntimeEnvironment.getApplication()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val menu = (main.binding!!.leftDrawer.binding.recyclerView.adapter as ConcatAdapter).adapters[1] as MenuAdapter
        fun tap(item: MenuItem2): String? {
            while (shadowOf(app).nextStartedActivity != null) Unit
            menu.selectedHolder!!.onItemClick(item)
            shadowOf(Looper.getMainLooper()).idle()
            return shadowOf(app).nextStartedActivity?.component?.className
        }
        assertEquals(BrowserActivity::class.java.name, tap(MenuItem2.BROWSER))
        assertEquals(DownloadHistoryActivity::class.java.name, tap(MenuItem2.DOWNLOAD_HISTORY))
        assertEquals(LanguageActivity::class.java.name, tap(MenuItem2.LANGUAGE))
        assertEquals(PrivacyManageActivity::class.java.name, tap(MenuItem2.PRIVACY))
        assertEquals(SubscriptionActivity::class.java.name, tap(MenuItem2.SUBSCRIPTION))
        val guides = main.supportFragmentManager.fragments.count { it is GuideFragment }
        tap(MenuItem2.HELP)
        assertEquals(guides + 1, main.supportFragmentManager.fragments.count { it is GuideFragment })
        val select = CommonPrefs.getCommonBoolean(app, "select_show_key", false)
        tap(MenuItem2.SHOW_SELECT)
        assertNotEquals(select, CommonPrefs.getCommonBoolean(app, "select_show_key", false))
    }
}
