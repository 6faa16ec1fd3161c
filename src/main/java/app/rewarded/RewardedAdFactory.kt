/*
 * Supplies the rewarded-ad loader to the shared full-screen loading flow and, once an ad is
 * prepared, reports any reward still pending on the loaded ad.
 */
package app.rewarded

import ad.provider.Ad
import ad.provider.AdConfig
import adplatform.impl.AdPlatformImpl
import ad.provider.AdLoader
import android.content.Context
import app.ads.fullscreen.FullScreenAdLoader

class RewardedAdFactory(context: Context, config: AdConfig, platformImpl: AdPlatformImpl) :
    FullScreenAdLoader<RewardedAdWrapper>(context, config, platformImpl) {

    override fun createLoader(): AdLoader<RewardedAdWrapper> = RewardedAdLoader(adPlatform, adType)

    override fun onAdPrepared(ad: RewardedAdWrapper) {
        (ad as RewardedAdWrapper)
        (loadedAd as RewardedAdWrapper?)?.pendingInfo?.let {
            // The reward is reported with its placement and source, then pendingInfo is cleared so
            // the same reward is not reported twice.
            adPlatform.addEarnedReward(adType, placementId, it.placement, it.adSource, it)
        }
        (loadedAd as RewardedAdWrapper?)?.pendingInfo = null
    }
}
