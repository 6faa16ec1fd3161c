/*
 * After a suspending delay, the startup activity forwards its launch extras and data to either the
 * purchase screen or MainActivity, then finishes itself. The extras are copied into a new Bundle.
 * The copy gets fcm_key for five action values, and key_delay_show_ad when asked. The paywall gate
 * mirrors AnimationEndListener's, and each call records either a show or a block for
 * SUBSCRIPTION_LAUNCH.
 */
package app.startup3

import android.content.Intent
import android.os.Bundle
import app.downloads.ConnectionState
import selnevia.instagram.video.downloader.photo.main.MainActivity
import selnevia.instagram.video.downloader.photo.purchase.PurchaseConfig
import selnevia.instagram.video.downloader.photo.purchase.ui.PurchaseActivity
import selnevia.instagram.video.downloader.photo.ui.startup.StartupActivity
import kotlinx.coroutines.delay
import app.core.PerformanceTier
import app.window.check.WindowControlManager
import app.window.check.WindowType

/**
 * Delays navigation to the main screen after startup.
 * Routes to the paywall or main activity based on purchase gates.
 */
internal suspend fun StartupActivity.delayToNextPage(
    delayMillis: Long,
    showDelayedAd: Boolean,
) {
    // delay suspends without blocking the main thread. If the coroutine is cancelled during the
    // wait, no navigation happens.
    delay(delayMillis)

    // Copying keeps the keys added below off the activity's own intent extras. Missing extras
    // yield an empty Bundle.
    val bundle =
        intent.extras?.let {
            Bundle(it)
        } ?: Bundle()
    val msgType = (intent.extras?.getString("action") ?: "")
    if (msgType == "open_url" || msgType == "download_url"
        || msgType == "open_feed" || msgType == "open_welfare" || msgType == "open_activity"
    ) {
        bundle.putInt("fcm_key", 539035696)
    }
    if (showDelayedAd) {
        bundle.putBoolean("key_delay_show_ad", true)
    }

    var showPaywall = false

    if (!ConnectionState.active) {
        // Do not show paywall on lower-tier phones
        val tier = PerformanceTier.current
        if (tier != PerformanceTier.Level.BAD && tier != PerformanceTier.Level.LOWER) {
            val shouldShow = WindowControlManager.shouldShowWindow(WindowType.SUBSCRIPTION_LAUNCH)
            if (shouldShow && PurchaseConfig.getSplashConfig()?.productList?.isNotEmpty() == true) {
                showPaywall = true
            }
        }
    }

    // Exactly one branch runs, so each call records either recordShow or recordBlock, never both.
    if (showPaywall) {
        WindowControlManager.recordShow(WindowType.SUBSCRIPTION_LAUNCH)
        // intent?.data is passed on so the purchase screen gets the same launch data that
        // MainActivity would.
        PurchaseActivity.Launcher.start(this, "splash", bundle, intent?.data)
        finish()
    } else {
        WindowControlManager.recordBlock(WindowType.SUBSCRIPTION_LAUNCH)

        val i = Intent(this@delayToNextPage, MainActivity::class.java)
        i.putExtras(bundle)
        intent?.data?.let {
            i.data = it
        }
        startActivity(i)
        // Zero for both animation resources turns off the transition into MainActivity.
        overridePendingTransition(0, 0)
        finish()
    }
}

/** The same for a caller that passes the activity. */
internal suspend fun delayToNextPage(delayMillis: Long, activity: StartupActivity, showDelayedAd: Boolean) =
    activity.delayToNextPage(delayMillis, showDelayedAd)
