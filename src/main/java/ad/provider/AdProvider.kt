package ad.provider

import ad.model.AdState
import adplatform.impl.AdPlatformImpl
import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

abstract class AdProvider<A : Ad>(
    val context: Context,
    config: AdConfig,
    val adPlatform: AdPlatformImpl,
) {
    val adType: RewardState = config.adType
    val placementId = config.placementId
    val enabled = config.enabled
    val preload = config.preload

    /** Whether this unit loads ads (see [enabled]). */
    val isEnabled: Boolean get() = enabled

    val adState: MutableStateFlow<AdState<A>> = MutableStateFlow(AdState.Idle)

    var loader: AdLoader<A>? = null
    var currentAd: A? = null

    var loadJob: Job? = null

    abstract fun createLoader(): AdLoader<A>

    open fun onAdLoaded(ad: A) {}

    open fun onAdPrepared(ad: A) {}

    /**
     * Returns a valid cached ad, or null. When nothing is loading and [preload] is set,
     * a new load is started on the main dispatcher.
     */
    fun getAd(placement: String = "", preload: Boolean = true): A? {
        // A true result means the platform blocks this placement.
        val isActivePlacement = adPlatform.canShowAd(placementId, adType, placement, false)
        if (isActivePlacement) return null
        currentAd?.takeIf { it.isValid() }?.let { return it }

        val loadJob = loadJob
        // Only one load runs at a time; a second call while loading returns null without starting
        // another.
        if (loadJob?.isActive == true || adState.value == AdState.Loading) return null

        // Reached only when the cached ad is null or invalid, so it is dropped.
        currentAd = null
        if (!preload) return null

        adState.value = AdState.Loading
        // The new ad is never returned here; callers read it later through awaitAd or adState.
        this.loadJob = GlobalScope.launch(Dispatchers.Main) {
            runCatching {
                val loader = loader ?: createLoader().also { loader = it }
                currentAd = loader.load(
                    context,
                    placementId,
                    1,
                    this@AdProvider.preload,
                    { currentAd = it; onAdLoaded(it); adState.value = AdState.Success(it) },
                    { adState.value = AdState.Error(it) }
                )
                // State follows the return value: Success if load returned an ad, otherwise Idle.
                adState.value = currentAd?.let { AdState.Success(it) } ?: AdState.Idle
            }.onFailure {
                adState.value = AdState.Error(it)
            }
        }
        return null
    }

    suspend fun awaitAd(placement: String, timeoutMs: Long): A? {
        currentAd?.takeIf { it.isValid() } ?.let { return it }

        // Waits for Success or Error; on timeout the state may still be Loading, giving null.
        withTimeoutOrNull(timeoutMs) {
            adState.first {  it !is AdState.Loading && it !is AdState.Idle }
        }
        return ((adState.value as? AdState.Success<*>)?.adImpl as? A)?.takeIf { it.isValid() }
    }

    fun reloadAd() {
        val isActivePlacement = adPlatform.canShowAd(placementId, adType, "reload", false)
        if (isActivePlacement) return

        val loadJob = loadJob
        if (loadJob?.isActive == true || adState.value == AdState.Loading) return

        // Unlike getAd, this never sets Loading and ignores load errors, so adState keeps its old
        // value on failure.
        this.loadJob = GlobalScope.launch(Dispatchers.Main) {
            runCatching {
                val loader = loader ?: createLoader().also { loader = it }
                loader.load(
                    context,
                    placementId,
                    1,
                    false,
                    { currentAd = it; adState.value = AdState.Success(it); onAdLoaded(it) },
                    { }
                )
            }
        }
    }

    /** The platform the ads of this provider report to. */
    val platform: AdPlatformImpl get() = adPlatform

    /** The unit id the ads of this provider report their events under. */
    val shadowAdId: String get() = placementId

    /** The ad currently held, valid or not. */
    val adHolder: A? get() = currentAd

    /** The same as [adHolder]: the last ad loaded, valid or not. */
    val loadedAd: A? get() = currentAd

    /** Starts loading an ad ahead of time (see [reloadAd]). */
    fun load() {
        reloadAd()
    }

    /** [load] in the form the home screen calls it with its activity; ads load with [context]. */
    fun load(activity: android.app.Activity) = load()

    /**
     * Called with an ad before it is handed out to be shown; a provider sets up its show
     * callbacks here.
     */
    open fun showAd(ad: Ad) {}

    /** A valid ad for [placement] made ready to show, or null (see [getAd]). */
    fun provideAd(placement: String): A? = getAd(placement)?.also { showAd(it) }

    /**
     * Ends the current load state, so the next [getAd] or [reloadAd] may load again.
     */
    fun clearLoading() {
        loadJob?.cancel()
        loadJob = null
        if (adState.value == AdState.Loading) adState.value = AdState.Idle
    }

    /** A valid ad, or null while one loads (see [getAd]). */
    fun fetchAd(): A? = getAd()
}
