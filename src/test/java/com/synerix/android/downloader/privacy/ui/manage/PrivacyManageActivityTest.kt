package com.synerix.android.downloader.privacy.ui.manage

import android.os.Looper
import com.synerix.android.downloader.privacy.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import start.HomeDrawer

@RunWith(RobolectricTestRunner::class)
class PrivacyManageActivityTest {

    /** The drawer's Privacy row opens privacy management, whose "clear all" wipes web data and says so. */
    @Test
    fun privacyRowOpensManagementWhichClearsWebData() {
        val main = HomeDrawer.startHome()
        HomeDrawer.tapRow(main, selnevia.instagram.video.downloader.photo.R.string.menu_privacy)
        val next = shadowOf(main).nextStartedActivity
        assertEquals(PrivacyManageActivity::class.java.name, next.component!!.className)
        val privacy = Robolectric.buildActivity(PrivacyManageActivity::class.java, next).setup().get()
        privacy.findViewById<android.view.View>(R.id.mBtnClearAllYour).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(privacy.getString(R.string.ads_private_clear_all_successfully), ShadowToast.getTextOfLatestToast())
    }
}
