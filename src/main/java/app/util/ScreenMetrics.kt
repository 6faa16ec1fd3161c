/*
 * Screen size and the status bar height in dp are read once, when the object is first used, so
 * later rotation does not update them.
 */
package app.util

import android.content.res.Resources
import app.dispatch.ExecutorFactory
import com.synerix.android.appcontext.AppContextHolder
import com.gyf.immersionbar.ImmersionBar

object ScreenMetrics {
    val screenWidth: Int = Resources.getSystem().displayMetrics.widthPixels
    val screenHeight: Int = Resources.getSystem().displayMetrics.heightPixels
    /**
     * Rounds pixels to the nearest dp: 63 px at density 2.625 is 24.0, plus 0.5 is 24.5, and
     * truncation gives 24.
     */
    val statusBarHeightDp: Float =
        (getStatusBarHeight() / Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            .toFloat()

    fun getStatusBarHeight(): Int {
        // A cached value of zero or less means it has not been measured yet
        return ExecutorFactory.statusBarHeight.takeIf { it > 0 } ?: ImmersionBar.getStatusBarHeight(
                AppContextHolder.currentActivity?.get()
                    ?: AppContextHolder.appContext
            ).also { ExecutorFactory.statusBarHeight = it }
    }
}
