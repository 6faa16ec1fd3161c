/*
 * On each show start, looks up the ads cached under the shown ad unit id and calls CachedAd.load
 * on each of them. Every other event falls to BaseAdListener's empty bodies.
 */
package app.ads5

import ad.provider.ActionInfo
import ad.provider.CachedAd
import adplatform.impl.AdPlatformImpl

internal class PlatformAdListener(@JvmField val adPlatformImpl: AdPlatformImpl) : BaseAdListener() {
    override fun onAdShowStart(platform: String, adType: ActionInfo, adUnitId: String, placement: String, adSource: String) {
        val value = adPlatformImpl.adUnitCache.value
        // Nothing happens when the cache holds no value.
        if (value != null) {
            for (cachedAd in value.getCachedAds(adUnitId)) {
                // The second call runs only when the first one returns null
                if (CachedAd.load(cachedAd, null, 1) != null) {
                    continue
                }
                CachedAd.load(cachedAd, null, 3)
            }
        }
    }
}
