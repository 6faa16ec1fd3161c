/*
 * Plugs Admob interstitials into the full-screen ad loading framework by supplying a loader built
 * from this factory's platform and ad type.
 */
package admob

import adplatform.impl.AdPlatformImpl
import ad.provider.AdConfig
import ad.provider.AdLoader
import android.content.Context
import app.ads.fullscreen.FullScreenAdLoader

class AdmobInterstitialFactory(context: Context, adConfig: AdConfig, adPlatform: AdPlatformImpl) : FullScreenAdLoader<AdmobInterstitialAd>(context, adConfig, adPlatform) {

    override fun createLoader(): AdLoader<AdmobInterstitialAd> {
        return AdmobInterstitialLoader(adPlatform, adType)
    }

}
