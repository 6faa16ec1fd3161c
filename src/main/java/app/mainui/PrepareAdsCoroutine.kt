/*
 * Turns ads on, waits a remotely configured delay, then starts loading. It first loads every
 * non-null native ad against the activity, then every enabled unit of the ad provider. The
 * provider is looked up separately for each pass, so the two passes can see different providers if
 * it changes in between.
 */
package app.mainui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import ad.provider.AdProvider
import app.util.RemoteConfig
import selnevia.instagram.video.downloader.photo.advert.AdvertHelper
import selnevia.instagram.video.downloader.photo.main.MainActivity
import kotlinx.coroutines.delay

class PrepareAdsCoroutine(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    /** The form the home screen launches it in; the continuation is the launched coroutine's own. */
    constructor(activity: MainActivity, continuation: Continuation<*>?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Set before the wait, so ads stay enabled even if the coroutine is cancelled during the
        // delay.
        AdvertHelper.enabled = true
        // Seconds to milliseconds: 5 becomes 5000; zero or a negative value makes delay return at
        // once.
        val delayMillis = RemoteConfig.adDelaySeconds * 1000L
        delay(delayMillis)
        if (AdvertHelper.getAdProvider() != null) {
            val nativeAds = AdvertHelper.nativeAds
            if (nativeAds != null) {
                for (next in nativeAds) {
                    if (next == null) continue
                    next.load(activity)
                }
            }
        }
        val adProvider = AdvertHelper.getAdProvider()
        if (adProvider != null) {
            val units: Map<String, AdProvider<*>>? = adProvider.getUnits()
            if (units != null) {
                val values: Collection<AdProvider<*>>? = units.values
                if (values != null) {
                    for (unit in values) {
                        // Disabled units are skipped and not loaded.
                        if (unit.isEnabled) {
                            unit.load()
                        }
                    }
                }
            }
        }
    }
}
