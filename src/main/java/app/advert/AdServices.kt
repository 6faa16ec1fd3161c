package app.advert

import app.actions.ConfigSupplier
import app.parse.CaseFunction0
import app.parse.ConfigProvider
import app.parse.StaticValueProvider
import app.consent.AdmobUmpManager
import selnevia.instagram.video.downloader.photo.advert.AdShowIntercept

class AdServices {
    /**
     * Each service is created on first access and reused afterwards.
     */
    val configLazy = lazy(StaticValueProvider(2))
    val loggerLazy = lazy(ConfigSupplier(3))
    val cacheLazy = lazy(CaseFunction0(4))
    val showInterceptLazy = lazy(ConfigProvider(2))

    /** The Admob unit ids whose ads may come from the ad cache. */
    val admobCacheUnitIds: List<String>
        get() = (configLazy.value as? List<*>)?.filterIsInstance<String>().orEmpty()

    /** The cache of preloaded Admob ads. */
    val adsCache: AdsCache?
        get() = cacheLazy.value as? AdsCache

    /** The consent manager that decides whether ads may start. */
    fun umpManager(): AdmobUmpManager? = loggerLazy.value as? AdmobUmpManager

    /** The filter that decides whether an ad is held back. */
    fun interceptFilter(): AdShowIntercept? = showInterceptLazy.value as? AdShowIntercept

    /** The unit ids the shared ad cache serves. */
    val globalAdPlacements: List<String> get() = admobCacheUnitIds

    /** The shared ad cache. */
    val globalAdSource: AdsCache? get() = adsCache

    /** The providers kept per ad unit, which the platform looks up before its static units. */
    private val unitCache = adplatform.impl.AdUnitCache()

    /** The per-unit provider cache of the ad platform. */
    fun adUnitCache(): adplatform.impl.AdUnitCache? = unitCache
}
