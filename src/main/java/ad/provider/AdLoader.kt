package ad.provider

import adplatform.impl.AdPlatformImpl
import android.content.Context
import kotlinx.coroutines.CancellationException

/**
 * Loads one kind of ad from its network. [loadAd] suspends until the network answers and throws
 * on a failed load; [load] wraps it with retries and the provider's callbacks.
 */
abstract class AdLoader<A>(
    val adPlatformImpl: AdPlatformImpl,
    adType: ActionInfo,
) {
    /** The kind of ad this loader loads. */
    val loaderAdType: ActionInfo = adType

    /** The platform the loaded ads report to; the same as [adPlatformImpl]. */
    val adPlatform: AdPlatformImpl get() = adPlatformImpl

    abstract suspend fun loadAd(context: Context, unitId: String): A

    /**
     * Loads an ad for [unitId], trying up to [attempts] times. The first ad loaded goes to
     * [onLoaded] and is returned; when every attempt failed, the last failure goes to [onError]
     * and null is returned. With [preload] set, a failed load is tried once more before giving up.
     */
    suspend fun load(
        context: Context,
        unitId: String,
        attempts: Int,
        preload: Boolean,
        onLoaded: (A) -> Unit,
        onError: (Throwable) -> Unit,
    ): A? {
        val tries = attempts.coerceAtLeast(1) + if (preload) 1 else 0
        var failure: Throwable? = null
        repeat(tries) {
            try {
                val ad = loadAd(context, unitId)
                onLoaded(ad)
                return ad
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                failure = e
            }
        }
        failure?.let(onError)
        return null
    }
}
