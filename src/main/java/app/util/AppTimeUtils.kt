package app.util

import com.blankj.utilcode.util.Utils

/**
 * Times of the app's own installation.
 */
object AppTimeUtils {
    /**
     * When the app was first installed (wall-clock milliseconds); 0 when it can't be read.
     */
    @JvmStatic
    fun getInstallTime(): Long = runCatching {
        val app = Utils.getApp()
        app.packageManager.getPackageInfo(app.packageName, 0).firstInstallTime
    }.getOrDefault(0L)
}
