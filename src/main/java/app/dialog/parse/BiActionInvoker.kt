package app.dialog.parse

import android.view.ViewGroup
import app.util.ScreenMetrics
import com.liulishuo.okdownload.DownloadListener
import com.liulishuo.okdownload.DownloadTask

/**
 * The two-argument counterpart. argCount 0 caps the banner height, and any other value forwards a
 * DownloadTask and Map to the listener's connectTrialStart.
 */
class BiActionInvoker(val receiver: Any?, val argCount: Int) : (Any?, Any?) -> Any? {

    override fun invoke(first: Any?, second: Any?): Any? {
        return when (argCount) {
            0 -> {
                val index = first as Int
                val height = second as Int
                if (index == 0) {
                    // Cap the banner at 260/360 of the screen width
                    val maxHeight = (ScreenMetrics.screenWidth * 260.0f / 360).toInt()
                    if (height > maxHeight) {
                        val container = (receiver as AdBannerHost).binding.adBannerContainer
                        val layoutParams = container.layoutParams as ViewGroup.LayoutParams
                        layoutParams.height = maxHeight
                        container.layoutParams = layoutParams
                    }
                }
                Unit
            }
            else -> {
                val task = first as DownloadTask
                val map = second as Map<*, *>
                // first must be a DownloadTask and second a Map, or the casts throw.
                (receiver as DownloadListener).connectTrialStart(task, map as Map<String, List<String>>)
            }
        }
    }
}
