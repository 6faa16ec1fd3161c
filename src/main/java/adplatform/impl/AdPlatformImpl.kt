package adplatform.impl

import ad.model.AdEarnedReward
import ad.model.AdState
import ad.provider.ActionInfo
import ad.provider.AdConfig
import ad.provider.AdProvider
import ad.provider.BaseAd
import adview.AdController
import adconfig.AdConfigs
import ads.analytics.AdEventTracker
import ads.display.AdDisplayBase
import android.os.Bundle
import android.os.SystemClock
import app.advert.AdEventLogger
import app.advert.AdServices
import app.ads5.CompositeAdListener
import app.ads5.NoOpAdListener
import app.ads5.PlatformAdListener
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.StateFlow
import java.lang.ref.WeakReference

/**
 * Base implementation that wires together the ad SDK lifecycle, tracking, and rewards.
 * Subclasses provide the concrete ad unit map used to load ads.
 */
abstract class AdPlatformImpl(
    inputs: AdConfigs,
    val componentFactory: AdServices,
) {
    abstract fun prepareSdk()

    abstract fun getAdUnits(): MutableMap<String, AdProvider<out BaseAd>>?

    abstract fun postToMainThread(block: ExpireAdsAction)

    private val sdkInitializer = lazy { componentFactory.umpManager() }
    private val platformInitializer = lazy { null }



    private val rewardsTracker = lazy {
        AdEventLogger()
    }



    private val adGateway = lazy { componentFactory.interceptFilter() }
    val eventTracker = lazy {
        CompositeAdListener(
            arrayListOf(
                NoOpAdListener(),
                AdEventTracker(rewardsTracker.value),
                PlatformAdListener(this),
                ad.event.AdEventReporter,
            )
        )
    }

    val initialized = MutableStateFlow(false)

    /**
     * Taken once at construction from the current adUnits value.
     */
    val adConfigEntries: Set<Map.Entry<String, AdConfig>> = inputs.adUnits.value.entries

    fun getTracker(): CompositeAdListener = eventTracker.value

    /**
     * Waits for the init condition, then marks the platform initialized on the posted block
     * and loads the enabled ad units accepted by [filter].
     */
    suspend fun init(filter: (ActionInfo) -> Boolean) {
        // If the precondition fails, nothing is posted and no unit loads.
        if (!waitInitCondition()) return
        // Measures the delay until the posted block runs. For example, t = 1000 ms and the block
        // starts at 1250 ms, so 250 ms is reported.
        val t = SystemClock.elapsedRealtime()
        postToMainThread {
            val duration = SystemClock.elapsedRealtime() - t
            val tracker = getTracker()
            prepareSdk()
            tracker.onAdLoadDuration(duration, "Admob")
            // Set after prepareSdk and before any unit starts loading.
            initialized.value = true
            getAdUnits()?.values?.forEach { provider ->
                if (!filter(provider.adType) || !provider.enabled) return@forEach
                provider.load()
            }
        }
    }


    /**
     * Determine whether an ad should be intercepted before being shown.
     *
     * @param unitId value forwarded to the interception filter
     * @param adType the ad type being presented
     * @param placement current placement identifier
     * @param eligibility extra boolean flag forwarded to the interception filter
     */
    fun canShowAd(

        unitId: String?,
        adType: ActionInfo,
        placement: String,
        eligibility: Boolean,
    ): Boolean {
        // Without an interception filter, ads are never intercepted.
        return adGateway.value?.shouldIntercept(
            unitId,
            adType,
            placement,
            eligibility,
        ) ?: false
    }


    /**
     * Look up an ad provider for the given id, preferring the ad unit cache.
     */
    fun findAd(adUnitId: String?): AdProvider<out BaseAd>? {
        if (adUnitId == null) return null
        // The static units are used only when the cache is absent or has no entry for this id.
        return adUnitCache.value?.find(adUnitId) ?: getAdUnits()?.get(adUnitId)
    }

    /**
     * Resolve the app-open ad provider, preferring the ad unit cache over the static units.
     */
    fun findOpenAd(): AdProvider<out BaseAd>? {
        // Only the first cached id is tried as "OpenAd"; otherwise the first static AppOpen
        // provider is used.
        return adUnitCache.value?.let { cache ->
            cache.ids().firstOrNull()?.let { cache.find(it, "OpenAd") }
        } ?: getAdUnits()?.values?.firstOrNull { it.adType == ActionInfo.AppOpen }
    }

    /**
     * Log an analytics event for the given ad/unit/placement tuple.
     */
    fun logAdEvent(event: String, adUnitId: String, placement: String?) {
        // Events for unknown unit ids are dropped without logging.
        val ad = findAd(adUnitId) ?: return
        val type = ad.adType.name
        if (event == "ad_start_to_show") findAd(adUnitId)

        rewardsTracker.value?.let { logger ->
            val params = Bundle()
            prepareSdk()
            params.putString("ad_platform", "Admob")
            params.putString("ad_type", type)
            params.putString("unit_id", adUnitId)
            params.putString("placement", placement)
            rewardsTracker.value?.addCommonParams(params)
            logger.logEvent(event, params)
        }
    }

    val adUnitCache = lazy { componentFactory.adUnitCache() }



    /**
     * Wait until the runtime precondition allows initialization.
     */
    suspend fun waitInitCondition(): Boolean {
        // When sdkInitializer yields null, initialization is allowed.
        return sdkInitializer.value?.isAllowInitAd() ?: true
    }

    private val loadCallbacks = HashMap<String, StateFlow<AdState<Unit>>>()

    /**
     * Weak references let the referenced objects be collected while still stored here.
     */
    val adViewRefs = HashMap<String, WeakReference<AdController>>()

    val interstitialRefs = HashMap<String, WeakReference<AdDisplayBase>>()

    val trackedAdIds = LinkedHashSet<Any>()


    val earnedRewards = MutableStateFlow(emptyList<AdEarnedReward>())

    /** The rewards earned and not yet consumed, as the reward screens collect them. */
    val events: StateFlow<List<AdEarnedReward>> get() = earnedRewards

    /**
     * Track a newly earned reward and emit it to the rewards StateFlow.
     */
    fun addEarnedReward(adType: ActionInfo, networkName: String?, unitId: String?, adSource: String, newEarnedReward: AdEarnedReward) {
        val tracker = getTracker()
        prepareSdk()
        tracker.onAdRewardEarned("Admob", adType, networkName, unitId, adSource, newEarnedReward)
        // update retries on concurrent changes, so rewards added at the same time are all
        // appended. They stay until a consumer clears the list.
        earnedRewards.update { current -> current + newEarnedReward }
    }

    /** The preloaded-ad services (the Admob ad cache and the units it serves). */
    val adsCache: AdServices get() = componentFactory

    /** The ad platform the ads report as theirs. */
    fun getAdFormat(): ads.AdFormat = ads.AdFormat.Admob

    /** The listeners every ad event goes to (see [getTracker]). */
    @get:JvmName("trackerValue")
    val tracker: CompositeAdListener get() = getTracker()

    /** Logs [event] for the unit [adUnitId] at [placement] (see [logAdEvent]); nothing without a unit id. */
    fun trackEvent(event: String, adUnitId: String?, placement: String?) {
        if (adUnitId != null) logAdEvent(event, adUnitId, placement)
    }

    /** The ad units by unit id (see [getAdUnits]). */
    fun getUnits(): MutableMap<String, AdProvider<out BaseAd>>? = getAdUnits()
}
