package app.advert

import app.actions.ConfigValueSupplier
import app.actions.DebugValueSupplier
import app.actions.DefaultValueSupplier
import selnevia.instagram.video.downloader.photo.advert.AdShowIntercept

object AdManager {
    val interceptHolder = lazy(ConfigValueSupplier(3))
    @JvmField
    val platform = lazy(DefaultValueSupplier(7))

    var adsEnabled: Boolean = false
    @JvmField
    var testMode: Boolean = false

    val services = lazy(DebugValueSupplier(5))

    /**
     * Set to true at the start of RealInitJob.invokeSuspend. Volatile makes that write visible to
     * other threads.
     */
    @Volatile
    var initStarted: Boolean = false

    /** Whether a parse has ever succeeded ("parse_success_key"); App sets it at start. */
    @JvmField
    var isParseSuccess: Boolean = false

    /** Whether a download has ever started ("download_start_key"); App sets it at start. */
    @JvmField
    var isDownloadStarted: Boolean = false

    /**
     * Throws ClassCastException if the service holders produce other types.
     */
    @JvmStatic
    fun getAdShowIntercept(): AdShowIntercept {
        return (services.value as AdServices).showInterceptLazy.value as AdShowIntercept
    }

    /** [getAdShowIntercept] as a property. */
    val adShowIntercept: AdShowIntercept
        @JvmName("adShowInterceptValue") get() = getAdShowIntercept()

    /** [getAdShowIntercept] under the name App's startup uses. */
    @JvmStatic
    fun getIntercept(): AdShowIntercept = getAdShowIntercept()

    /** The ad services; the first read creates them. */
    val adConfig: AdServices
        get() = services.value as AdServices

    /** The ad platform ads come from ("ad_platform", Admob by default). */
    val adSource: String
        get() = platform.value as String

    /** The manager itself, as callers that ask for an instance reach it. */
    @JvmStatic
    fun getInstance(): AdManager = this

    /** Whether the ad [adId] is held back at [placement] (the show intercept's answer). */
    fun isAdDisabled(adId: String?, placement: String): Boolean =
        getAdShowIntercept().shouldIntercept(adId, placement)

    /** The Admob unit ids to keep preloaded. */
    val adUnitIds: List<String>
        get() = adConfig.admobCacheUnitIds
}
