/*
 * Turns the device's total RAM, read from ActivityManager, into a coarse size label by bucketing
 * the megabyte count.
 */
package app.devinfo

import android.app.ActivityManager
import app.base.ConstantsBase
import com.synerix.android.appcontext.AppContextHolder

object MemoryLabel : ConstantsBase(0) {
    @JvmStatic
    fun ramLabel(): String {
        val info = ActivityManager.MemoryInfo()
        val context = AppContextHolder.appContext
        val activityManager = context.getSystemService("activity") as ActivityManager
        activityManager.getMemoryInfo(info)
        val totalMem = info.totalMem
        // Integer division by 1024 twice gives whole megabytes; for example 3,900,000,000 bytes
        // becomes 3719 MB.
        val totalMb = totalMem / 1024 / 1024
        if (0.toLong() <= totalMb) {
            if (totalMb < 1024.toLong()) {
                return "1GB"
            }
        }

        // Each range includes its lower bound and excludes its upper one, and is labelled with the
        // upper bound, so 3719 MB falls in 3072–4096 and returns "4GB"; 16384 MB or more returns
        // "16GB+".
        return if (1024.toLong() <= totalMb && totalMb < 2048.toLong()) {
            "2GB"
        } else if (2048.toLong() <= totalMb && totalMb < 3072.toLong()) {
            "3GB"
        } else if (3072.toLong() <= totalMb && totalMb < 4096.toLong()) {
            "4GB"
        } else if (4096.toLong() <= totalMb && totalMb < 6144.toLong()) {
            "6GB"
        } else if (6144.toLong() <= totalMb && totalMb < 8192.toLong()) {
            "8GB"
        } else if (8192.toLong() <= totalMb && totalMb < 12288.toLong()) {
            "12GB"
        } else {
            if (12288.toLong() <= totalMb && totalMb < 16384.toLong()) "16GB" else "16GB+"
        }
    }
}
