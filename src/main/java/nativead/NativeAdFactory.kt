package nativead

import ad.provider.AdConfig
import ad.provider.AdLoader
import ad.provider.AdProvider
import adplatform.impl.AdPlatformImpl
import android.content.Context

/**
 * Provider of the native ads of one unit; each load uses a new [NativeAdLoader].
 */
class NativeAdFactory(context: Context, adConfig: AdConfig, adPlatform: AdPlatformImpl) :
    AdProvider<NativeAdWrapper>(context, adConfig, adPlatform) {

    override fun createLoader(): AdLoader<NativeAdWrapper> = NativeAdLoader(adPlatform, adType)
}
