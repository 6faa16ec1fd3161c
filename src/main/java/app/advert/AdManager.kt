package app.advert

import app.actions.ConfigValueSupplier
import app.actions.DebugValueSupplier
import app.actions.DefaultValueSupplier
import selnevia.instagram.video.downloader.photo.advert.AdShowIntercept

object AdManager {
    val interceptHolder = lazy(ConfigValueSupplier(3))
    val platform = lazy(DefaultValueSupplier(7))

    var adsEnabled: Boolean = false
    var testMode: Boolean = false

    val services = lazy(DebugValueSupplier(5))

    /**
     * Set to true at the start of RealInitJob.invokeSuspend. Volatile makes that write visible to
     * other threads.
     */
    @Volatile
    var initStarted: Boolean = false

    /**
     * Throws ClassCastException if the service holders produce other types.
     */
    fun getAdShowIntercept(): AdShowIntercept {
        return (services.value as AdServices).showInterceptLazy.value as AdShowIntercept
    }

    /** [getAdShowIntercept] as a property. */
    val adShowIntercept: AdShowIntercept
        @JvmName("adShowInterceptValue") get() = getAdShowIntercept()
}
