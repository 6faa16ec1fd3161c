/*
 * Base for full-screen ad providers: each loader builds one LoaderAdCallback and attaches it to
 * every ad it shows. On top of the shared tracking, that callback updates the ad the loader holds.
 * Dismissal clears the held ad's shown flag, hands it back to onAdPrepared and clears the loading
 * state; a show failure does the same without onAdPrepared.
 */
package app.ads.fullscreen

import ad.provider.Ad
import ad.provider.AdConfig
import ad.provider.AdProvider
import ad.provider.ActionInfo
import adplatform.impl.AdPlatformImpl
import android.content.Context
import com.google.android.gms.ads.AdError

abstract class FullScreenAdLoader<T : BaseFullScreenAd> : AdProvider<T> {
    val loadedCallback: LoaderAdCallback<T>

    constructor(context: Context, adConfig: AdConfig, adPlatform: AdPlatformImpl) : super(
        context,
        adConfig,
        adPlatform,
    ) {
        // Built in the body because adType and shadowAdId are read from the base after super has
        // run.
        loadedCallback = LoaderAdCallback(adPlatform, this, adType, shadowAdId)
    }

    final override fun showAd(ad: Ad) {
        (ad as T).setCallback(loadedCallback)
    }

    class LoaderAdCallback<T : BaseFullScreenAd>(
        platform: AdPlatformImpl,
        val loader: FullScreenAdLoader<T>,
        adType: ActionInfo,
        shadowAdId: String,
    ) : AdShowCallback(
        adType,
        shadowAdId,
        platform
    ) {
        override fun onAdDismissedFullScreenContent() {
            // super runs first, so tracking and trackedAdIds are updated before the loader's state
            // changes.
            super.onAdDismissedFullScreenContent()
            val ad = loader.adHolder as T?
            ad?.shown = false
            if (ad != null) {
                loader.onAdPrepared(ad)
            }
            loader.clearLoading()
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            super.onAdFailedToShowFullScreenContent(adError)
            val ad = loader.adHolder as T?
            ad?.shown = false
            loader.clearLoading()
        }

        override fun onAdShowedFullScreenContent() {
            super.onAdShowedFullScreenContent()
            // Once on screen the held ad is marked through shown2, with shown cleared.
            val ad = loader.adHolder
            (ad as T?)?.shown = false
            (ad as T?)?.shown2 = true
        }
    }
}
