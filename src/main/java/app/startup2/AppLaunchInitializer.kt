package app.startup2

import android.content.Context
import android.os.PowerManager
import app.util.WakeLockController
import com.synerix.android.appcontext.AppContextHolder

/**
 * Work done when a launch screen is created: the wake lock that keeps the CPU awake while a
 * download task runs is made ready once.
 */
object AppLaunchInitializer {

    @JvmField
    val wakeLockHolder: WakeLockController = WakeLockController()

    @JvmStatic
    fun initOnLaunch() {
        if (wakeLockHolder.wakeLock != null) return
        val context = AppContextHolder.applicationContext ?: return
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as? PowerManager ?: return
        wakeLockHolder.powerManager = powerManager
        wakeLockHolder.wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "${context.packageName}:download")
            .apply { setReferenceCounted(false) }
    }
}
