/*
 * Enriches ad analytics events before they go to EventTracker: addCommonParams stamps each bundle
 * with the network type and the first-launch flag, and logEvent measures time between shows per ad
 * unit. The map behind AdvertHelper.lazyAppOpenAd is the shared state: "ad_success_to_show" writes
 * the current elapsedRealtime for a unit, and a later "ad_start_to_show" reads it.
 */
package app.advert

import ads.analytics.AdEventTracker
import android.os.Bundle
import android.os.SystemClock
import app.core.EventTracker
import app.util.StartupTracker
import com.blankj.utilcode.util.NetworkUtils
import selnevia.instagram.video.downloader.photo.advert.AdvertHelper
import java.util.HashMap

class AdEventLogger : AdEventTracker.AdEventLogger {
    override fun addCommonParams(bundle: Bundle) {
        val networkType = runCatching {
            val type = NetworkUtils.getNetworkType().name
            // Keeps the text after the last underscore, so "NETWORK_WIFI" becomes "WIFI"; a name
            // with no underscore is kept whole, and a throwing lookup gives "UNKNOWN".
            type.substringAfterLast("_", type)
        }.getOrElse { "UNKNOWN" }

        bundle.putString("network_type", networkType)
        bundle.putString("first_launch", StartupTracker.isFirstStartup().toString())
    }

    override fun logEvent(name: String, params: Bundle) {
        if (name == "ad_start_to_show") {
            val startupTracker = StartupTracker
            val unitId = params.getString("unit_id") ?: ""

            // A unit never shown before is seeded with the app start time, so its first "time" is
            // counted from startup; a missing unit_id uses the "" key.
            val startTime = ((AdvertHelper.lazyAppOpenAd.value as HashMap<String, Any>)
                .getOrPut(unitId) { startupTracker.appStartTime } as Number).toLong()

            val elapsedTime = SystemClock.elapsedRealtime() - startTime
            params.putString("time", elapsedTime.toString())
        }

        if (name == "ad_success_to_show") {
            val unitId = params.getString("unit_id") ?: ""
            (AdvertHelper.lazyAppOpenAd.value as HashMap<String, Any>)[unitId] =
                SystemClock.elapsedRealtime()
        }

        EventTracker.logEvent(name, params)
    }
}
