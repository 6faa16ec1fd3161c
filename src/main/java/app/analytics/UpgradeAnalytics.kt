package app.analytics

import android.os.Bundle

/**
 * What the app-upgrade check asks of its host: which Play update flow to start (AppUpdateType)
 * and where to log its events.
 */
interface UpgradeAnalytics {
    fun upgradeType(): Int

    fun logEvent(name: String, params: Bundle?)
}
