/*
 * Holds process-wide upgrade state that the result handler and the activity share; the update
 * manager is created from the application context only on first access to its value.
 */
package app.upgrade

import app.analytics.UpgradeAnalytics
import com.synerix.android.appcontext.AppContextHolder
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import selnevia.instagram.video.downloader.photo.main.MainActivity

object AppUpgradeState {
    var upgradeStarted: Boolean = false
    var upgradeCallback: MainActivity.UpgradeCallback? = null
    var analyticsLogger: UpgradeAnalytics? = null
    val appUpdateManager = lazy {
        AppUpdateManagerFactory.create(AppContextHolder.appContext)
    }
}
