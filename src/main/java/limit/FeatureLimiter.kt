package limit

import app.window.check.WindowControlManager
import app.window.check.WindowType

/**
 * Gates a limited window (the festival paywall): whether it may show now, and the record of each
 * show or block, as [WindowControlManager] keeps them.
 */
object FeatureLimiter {

    @JvmStatic
    fun isFeatureAvailable(type: WindowType): Boolean = WindowControlManager.shouldShowWindow(type)

    @JvmStatic
    fun recordShow(type: WindowType) = WindowControlManager.recordShow(type)

    @JvmStatic
    fun recordBlock(type: WindowType) = WindowControlManager.recordBlock(type)
}
