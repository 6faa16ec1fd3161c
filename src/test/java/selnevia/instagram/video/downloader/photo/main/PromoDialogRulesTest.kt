/*
 * Checks that a remote promo opened by remote config is not shown on home in three cases.
 * promoShownOnHome writes the promo's JSON as a remote-config default, puts a 200-byte image file
 * in the cache and seeds today's show count. It then starts home, closes its guide dialog and runs
 * the main looper. It reports whether any UniversalDialog is showing. Each test changes one input:
 * the start time, today's count or the audience.
 */
package selnevia.instagram.video.downloader.photo.main

import android.content.Context
import android.os.Looper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.json.JSONObject
import org.junit.Assert.assertFalse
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

/** When the remote promo stays away although remote config opens it. */
@RunWith(RobolectricTestRunner::class)
class PromoDialogRulesTest {

    /**
     * startedDaysAgo moves beginTime back that many whole days plus one hour. For example, 4 gives
     * a start four days and an hour ago, past the continueDay of 3.
     */
    private fun promoShownOnHome(startedDaysAgo: Int, showUsers: String = "", shownToday: Int = 0): Boolean {
        val app = RuntimeEnvironment.getApplication()
        val now = System.currentTimeMillis()
        val promo = JSONObject()
            .put("isOpen", true)
            .put("dialogName", "promo_rules")
            .put("showUsers", showUsers)
            .put("beginTime", SimpleDateFormat("yyyy-M-d-H-m").format(Date(now - startedDaysAgo * 86_400_000L - 3_600_000L)))
            .put("continueDay", 3)
            .put("showTimesPerDay", 2)
            .put("imageUrl", "https://promo.example/img/promo_rules.png")
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("universal_dialog_info" to promo.toString()))
        // The file is named like the last path segment of imageUrl, so a file of that name is in
        // the cache before home starts.
        File(app.cacheDir, "promo_rules.png").writeBytes(ByteArray(200))
        // The record is today's date, a bar and the count. For example, shownToday 2 writes
        // today's date followed by "|2", equal to showTimesPerDay.
        app.getSharedPreferences("sp_universal_dialog", Context.MODE_PRIVATE).edit()
            .putString("dialog_show_record", SimpleDateFormat("yyyy-MM-dd").format(Date(now)) + "|" + shownToday).commit()

        val main = HomeDrawer.startHome()
        // The safe call skips the close when home opened no guide dialog.
        main.guideDialog?.close()
        // Runs the tasks home posted, so any dialog it would open is open before the check.
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowDialog.getShownDialogs().any { it is UniversalDialog && it.isShowing }
    }

    @Test
    fun aPromoWhoseRunEndedStaysAway() = assertFalse(promoShownOnHome(startedDaysAgo = 4))

    @Test
    fun aPromoShownAsOftenAsAllowedTodayStaysAway() = assertFalse(promoShownOnHome(startedDaysAgo = 0, shownToday = 2))

    /**
     * The test never buys anything, so the user opening home is unpaid.
     */
    @Test
    fun aPromoForVipUsersStaysAwayFromAnUnpaidUser() = assertFalse(promoShownOnHome(startedDaysAgo = 0, showUsers = "vip"))
}
