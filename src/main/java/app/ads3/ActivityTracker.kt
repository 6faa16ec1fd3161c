package app.ads3

import android.app.Activity
import app.adsdk.AdSdk

/**
 * The activity an ad is shown over: the top activity the ad SDK tracks ([AdSdk.getTopActivity]).
 */
object ActivityTracker {
    @JvmStatic
    fun getTopActivity(filterAd: Boolean): Activity? = AdSdk.getTopActivity(filterAd)

    @JvmStatic
    fun topActivity(filterAd: Boolean): Activity? = AdSdk.getTopActivity(filterAd)

    /** The same as [getTopActivity]. */
    @JvmStatic
    fun current(filterAd: Boolean): Activity? = AdSdk.getTopActivity(filterAd)
}
