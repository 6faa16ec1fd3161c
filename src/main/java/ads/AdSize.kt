package ads

import android.content.res.Resources

/**
 * The slot a banner is made for: its [adType] and width in pixels. A width of 0 or less means the
 * full screen width.
 */
class AdSize(@JvmField val adType: AdType, private val width: Int) {

    fun getWidth(): Int = if (width > 0) width else Resources.getSystem().displayMetrics.widthPixels
}
