/*
 * Supplies the shared full-screen loading code with app-open loaders: each createLoader call
 * returns a new AppOpenLoader bound to the inherited platform and ad type.
 */
package app.ads.appopen

import ad.provider.AdConfig
import ad.provider.AdLoader
import adplatform.impl.AdPlatformImpl
import android.content.Context
import app.ads.fullscreen.FullScreenAdLoader

internal class AppOpenLoaderFactory(context: Context, adConfig: AdConfig, adPlatformImpl: AdPlatformImpl) :
    FullScreenAdLoader<AppOpenAdWrapper>(context, adConfig, adPlatformImpl) {

    override fun createLoader(): AdLoader<AppOpenAdWrapper> {
        return AppOpenLoader(adPlatformImpl = platform, adType = adType)
    }
}
