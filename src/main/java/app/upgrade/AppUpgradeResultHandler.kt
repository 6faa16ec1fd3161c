/*
 * Acts on the AppUpdateInfo from an in-app update check. When an update is available or a
 * developer-triggered update is already running, it starts the update flow with the type supplied
 * by the shared analytics logger, records a reminder count and time, and logs whether the flow
 * started. Otherwise it logs the reason upgrading is off. Shared state and the update manager come
 * from AppUpgradeState.
 */
package app.upgrade

import android.content.Context
import android.util.Log
import androidx.core.os.bundleOf
import app.compat.measurement.AppUpgradeLabels
import com.synerix.android.appcontext.AppContextHolder
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import selnevia.instagram.video.downloader.photo.main.MainActivity

class AppUpgradeResultHandler(private val activity: MainActivity) : (AppUpdateInfo) -> Unit {
    override fun invoke(info: AppUpdateInfo) {
        val upgradeEnabled = (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE || info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS)
        Log.w("AppUpgrade", "checkAppUpgrade: onSuccess availableVersionCode: ${info.availableVersionCode()}, updateAvailability: ${AppUpgradeLabels.updateAvailabilityLabel(info.updateAvailability())}")
        if (upgradeEnabled) {
            // Only FLEXIBLE or IMMEDIATE is accepted; a null logger or any other type means
            // nothing starts and no event is logged.
            val type = AppUpgradeState.analyticsLogger?.upgradeType()?.takeIf {
                it == AppUpdateType.FLEXIBLE ||
                    it == AppUpdateType.IMMEDIATE
            }
            if (type != null) {
                AppUpgradeState.analyticsLogger?.logEvent("upgrade_start", bundleOf("type" to AppUpgradeLabels.typeLabel(type)))
                // The flag and both reminder values are written before the flow is attempted, so
                // they change even if the start fails.
                AppUpgradeState.upgradeStarted = true
                val sp = AppContextHolder.appContext.getSharedPreferences(
                    "sp_app_upgrade", Context.MODE_PRIVATE
                )
                val remindCount = sp.getInt("key_remind_once_count", 0)
                sp.edit().putInt("key_remind_once_count", remindCount + 1).apply()
                // This opens the same preferences file as above, so the count and the time are
                // stored together.
                val remindTimeSp = AppContextHolder.appContext.getSharedPreferences(
                    "sp_app_upgrade", Context.MODE_PRIVATE
                )
                remindTimeSp.edit().putLong("key_last_remind_time", System.currentTimeMillis()).apply()
                // A destroyed or finishing activity skips the call and is treated as a failed
                // start; 10001 is the request code the activity's result will carry.
                val result = !activity.isDestroyed && !activity.isFinishing && AppUpgradeState.appUpdateManager.value.startUpdateFlowForResult(
                    info, type, activity, 10001
                )
                Log.w("AppUpgrade", "checkAppUpgrade: startUpdateFlowForResult(${AppUpgradeLabels.typeLabel(type)})=${result}")
                if (!result) {
                    AppUpgradeState.analyticsLogger?.logEvent("upgrade_start_fail", null)
                }
            }
        } else {
            AppUpgradeState.analyticsLogger?.logEvent("upgrade_disable", bundleOf("reason" to AppUpgradeLabels.updateAvailabilityLabel(info.updateAvailability())))
        }
    }
}
