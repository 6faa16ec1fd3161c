/*
 * Sets up AdMob as an ad platform on top of AdPlatformImpl. getAdUnits gives the base class a map
 * from config key to a loader factory chosen by ad type, built once on first use. postToMainThread
 * starts the MobileAds SDK with an InitListener wrapping the given task, then sets the request
 * configuration. The loader map reads adConfigEntries from the base class, so those entries must
 * be in place before the first getAdUnits call.
 */
package app.ads.init

import adcore.AdDependencies
import nativead.NativeAdFactory
import admob.AdmobInterstitialFactory
import app.rewarded.RewardedAdFactory
import app.ads.appopen.AppOpenLoaderFactory
import adformat.AdFormat
import app.advert.AdServices
import adplatform.impl.AdPlatformImpl
import adplatform.impl.ExpireAdsAction
import ad.provider.AdProvider
import ad.provider.BaseAd
import com.synerix.android.appcontext.AppContextHolder
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration

class AdmobInitComponent(dep: AdDependencies, componentFactory: AdServices) : AdPlatformImpl(dep, componentFactory) {

    /**
     * Passed as the test device list to the request configuration that postToMainThread sets.
     */
    private val testDeviceIds = mutableListOf<String>()

    /**
     * Built lazily on first read, so later changes to adConfigEntries are not picked up. Entries
     * with an empty placementId are dropped. For the rest, adType ordinal 1 to 4 picks the
     * factory; for example, ordinal 3 gives a RewardedAdFactory. Any other ordinal yields null,
     * and return@map then skips the put.
     */
    private val downloaders by lazy {
        HashMap<String, AdProvider<out BaseAd>>().apply {
            adConfigEntries.filter {
                it.value.placementId.isNotEmpty()
            }.map {
                put(it.key, when (it.value.adType.ordinal) {
                        1 -> AppOpenLoaderFactory(
                            AppContextHolder.appContext,
                            it.value,
                            this@AdmobInitComponent
                        )

                        2 -> AdmobInterstitialFactory(
                            AppContextHolder.appContext,
                            it.value,
                            this@AdmobInitComponent
                        )

                        3 -> RewardedAdFactory(
                            AppContextHolder.appContext,
                            it.value,
                            this@AdmobInitComponent
                        )

                        4 -> NativeAdFactory(
                            AppContextHolder.appContext,
                            it.value,
                            this@AdmobInitComponent
                        )
                        else -> null
                    } ?: return@map)
            }
        }
    }

    /**
     * Only evaluates AdFormat.Admob and discards the value, so its one effect is loading whatever
     * that name refers to.
     */
    override fun prepareSdk() {
        AdFormat.Admob
    }

    override fun getAdUnits(): MutableMap<String, AdProvider<out BaseAd>> {
        return downloaders
    }

    override fun postToMainThread(task: ExpireAdsAction) {
        MobileAds.initialize(AppContextHolder.appContext, InitListener(task))
        MobileAds.setRequestConfiguration(
            RequestConfiguration.Builder()
                .setTestDeviceIds(testDeviceIds)
                .build()
        )
    }
}
