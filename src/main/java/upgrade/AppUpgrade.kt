package upgrade

import android.os.Bundle
import app.analytics.UpgradeAnalytics
import app.core.EventTracker
import app.upgrade.AppUpgradeState
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.synerix.android.upgrade.UpgradeConfigData
import selnevia.instagram.video.downloader.photo.main.MainActivity

/**
 * The in-app update state the main screen reads and writes, kept in
 * [app.upgrade.AppUpgradeState] (which the update result handler reads too).
 */
object AppUpgrade {

    /** The update check's config and event log; made on first use. */
    val reporter: UpgradeReporter?
        get() = AppUpgradeState.analyticsLogger as? UpgradeReporter
            ?: UpgradeReporter().also { AppUpgradeState.analyticsLogger = it }

    var callback: MainActivity.UpgradeCallback?
        get() = AppUpgradeState.upgradeCallback
        set(value) {
            AppUpgradeState.upgradeCallback = value
        }

    val appUpdateManager: AppUpdateManager
        get() = AppUpgradeState.appUpdateManager.value

    /** True from the start of an update flow until the main screen sees its result. */
    var isUpdating: Boolean
        get() = AppUpgradeState.upgradeStarted
        set(value) {
            AppUpgradeState.upgradeStarted = value
        }
}

/**
 * The remote upgrade config ("app_upgrade_config") of the running check. Its updateType: below
 * 0 no reminder, 0 a flexible update, 1 an immediate one, 2 a forced immediate one (asked on
 * every start).
 */
class UpgradeReporter : UpgradeAnalytics {

    var configData: UpgradeConfigData = UpgradeConfigData()

    fun updateType(): Int = configData.updateType

    override fun upgradeType(): Int = when (configData.updateType) {
        0 -> AppUpdateType.FLEXIBLE
        1, 2 -> AppUpdateType.IMMEDIATE
        else -> -1
    }

    override fun logEvent(name: String, params: Bundle?) = EventTracker.logEvent(name, params)
}

/** Whether the update check found a newer version (the settings list then shows a tip). */
val appNewVersionFound: Boolean
    get() = AppUpgradeState.upgradeStarted
