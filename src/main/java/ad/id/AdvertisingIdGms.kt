/*
 * Fetches the advertising id and limit-ad-tracking flag through Play services and returns them as
 * AdIdInfo, or null on any throwable.
 */
package ad.id

import app.adid.AdIdProvider
import app.adinfo.AdIdInfo
import com.synerix.android.appcontext.AppContextHolder
import com.google.android.gms.ads.identifier.AdvertisingIdClient

/**
 * [AdvertisingIdClient]
 */
internal class AdvertisingIdGms : AdIdProvider {
    override fun getAdIdInfo(): AdIdInfo? {
        return try {
            AdvertisingIdClient.getAdvertisingIdInfo(AppContextHolder.appContext).run {
                // A missing id becomes an empty string.
                AdIdInfo(this.id.orEmpty(), isLimitAdTrackingEnabled, "AdvertisingIdClient")
            }
        } catch (e: Throwable) {
            null
        }
    }
}
