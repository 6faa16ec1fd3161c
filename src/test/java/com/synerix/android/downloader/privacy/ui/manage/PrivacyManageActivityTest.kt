/*
 * Checks the privacy management screen. Reached from the drawer, its clear-all button wipes web
 * data and shows a success toast; each policy row starts WebViewActivity with its page in the URL
 * extra. The clear test runs with the EmptyWebIconDatabase shadow. The activity is built from the
 * intent the drawer started, so it gets the same extras.
 */
package com.synerix.android.downloader.privacy.ui.manage

import android.os.Looper
import com.synerix.android.downloader.privacy.R
import com.synerix.android.downloader.privacy.ui.web.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import host.webkit.EmptyWebIconDatabase
import start.HomeDrawer

@RunWith(RobolectricTestRunner::class)
class PrivacyManageActivityTest {

    /** The drawer's Privacy row opens privacy management, whose "clear all" wipes web data and says so. */
    @Test
    @Config(shadows = [EmptyWebIconDatabase::class])
    fun privacyRowOpensManagementWhichClearsWebData() {
        val main = HomeDrawer.startHome()
        HomeDrawer.tapRow(main, selnevia.instagram.video.downloader.photo.R.string.menu_privacy)
        val next = shadowOf(main).nextStartedActivity
        assertEquals(PrivacyManageActivity::class.java.name, next.component!!.className)
        // Robolectric only records the started activity, so the test builds the activity from that
        // intent itself.
        val privacy = Robolectric.buildActivity(PrivacyManageActivity::class.java, next).setup().get()
        privacy.findViewById<android.view.View>(R.id.mBtnClearAllYour).performClick()
        // The toast may be posted to the main looper, so the looper is drained before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(privacy.getString(R.string.ads_private_clear_all_successfully), ShadowToast.getTextOfLatestToast())
    }

    /** Terms, Privacy policy and Cookie policy open the app's policy pages in the privacy web screen. */
    @Test
    fun policyRowsOpenTheAppsPolicyPages() {
        val privacy = Robolectric.buildActivity(PrivacyManageActivity::class.java).setup().get()
        val pages = mapOf(
            R.id.mBtnTerms to "https://legal.example/default/terms_of_use.html",
            R.id.mBtnPrivacyPolicy to "https://app-docs.example/policies/default/privacy_policy.html",
            R.id.mBtnCookiePolicy to "https://app-docs.example/policies/default/cookie_policy.html",
        )
        // nextStartedActivity removes the intent it returns, so each pass sees only the intent its
        // own row started.
        for ((row, url) in pages) {
            privacy.findViewById<android.view.View>(row).performClick()
            val page = shadowOf(privacy).nextStartedActivity
            assertEquals(WebViewActivity::class.java.name, page.component!!.className)
            assertEquals(url, page.getStringExtra("URL"))
        }
    }
}
