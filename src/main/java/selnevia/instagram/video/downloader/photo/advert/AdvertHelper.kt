/*
 * A static facade over the app's ad SDK that maps each ad slot to a unit id, finds the platform
 * through AdSdk.adPlatform, and decides whether full-screen ads may show. A show decision passes
 * through AdManager's show intercept, then a remote per-placement cooling rule based on time or
 * call count, then the cached ad's validity. Daily limits are kept as pipe-separated strings under
 * a caller-given CommonPrefsHelper key. The check methods read these strings and the record
 * methods rewrite them, so a caller checks before a show and records after it with the same key.
 * The three-field pair is checkDailyLimit and recordShowTimestamp, and the four-field pair is
 * checkDailyLimitAndRecord and recordDailyShow. Native interstitials open InsNativeIntAdActivity
 * and pass the remote timing and close flags as extras.
 */
package selnevia.instagram.video.downloader.photo.advert

import ad.controller.AdController
import ad.platform.AdFormat
import ad.provider.ActionInfo
import ad.provider.BaseAd
import adplatform.impl.AdPlatformImpl
import ads.AdShowGuard
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import app.adsdk.AdSdk
import app.advert.AdManager
import app.core.ViewUtils2
import app.util.CommonPrefsHelper
import app.util.RemoteConfig
import app.util.StartupTracker
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import selnevia.instagram.video.downloader.photo.advert.ui.InsNativeIntAdActivity
import selnevia.instagram.video.downloader.photo.advert.utils.FrequencyStrategy
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object AdvertHelper {
    /**
     * A plain mutable flag; nothing in this object reads or writes it.
     */
    var isAmazonRegistered = false

    val lazyAppOpenAd = lazy { HashMap<String, Any>() }

    private val lazyNativeAd = lazy { Any() }

    /**
     * The controller is built on first access with the unit id getIntAdUnitId returns at that
     * moment, so a later change of platform does not change this controller's id.
     */
    val lazyInterstitialAd: Lazy<AdController> = lazy { app.ads.banner.BannerAdController(getIntAdUnitId(), ads.AdSize(ads.AdType.BANNER, 0)) }

    private val lazyBannerAd = lazy { Any() }

    /**
     * A single controller built on first access and shared by every caller of getAdLoader and
     * addLoader.
     */
    private val lazyAdCache: Lazy<AdController> = lazy { app.ads.banner.BannerAdController(getTabAdUnitId(), ads.AdSize(ads.AdType.BANNER, 0)) }

    @JvmStatic
    fun getIntAdUnitId(): String {
        // getAdPlatform yields only Admob or null, so a null platform falls to else and gets the
        // fixed id; the empty id comes back only if Admob's own ordinal is 2 or 3. Every unit-id
        // getter below uses the same rule.
        return when (AdvertHelper.getAdPlatform()?.ordinal) {
            2, 3 -> ""
            else -> "ca-app-pub-0000000000000000/0000000007"
        }
    }


    @JvmStatic
    fun launchNativeInterstitial(activity: Context?, adPlacement: String?) {
        // A null context returns silently, with no page and no event.
        if (activity == null) return
        val nativeConfig = AdManager.getAdShowIntercept().nativeIntConfig

        // Any exception thrown while building or starting the intent is dropped, so the caller
        // gets no sign that nothing opened.
        runCatching {
            // With no native-interstitial config the defaults are a timing of 5, no close button
            // and no auto close.
            val waitTimeSec = nativeConfig?.timing ?: 5
            val canClose = nativeConfig?.canClose ?: false
            val autoClose = nativeConfig?.autoClose ?: false
            val intent =
                Intent(
                    activity, InsNativeIntAdActivity::class.java
                )
            intent.putExtra("native_int_ad_placement", adPlacement)
            intent.putExtra("native_int_timing_count", waitTimeSec)
            intent.putExtra("native_int_can_close", canClose)
            intent.putExtra("native_int_auto_close", autoClose)

            activity.startActivity(intent)
        }
    }


    @JvmStatic
    fun getOpenAdUnitId(): String {
        return when (AdvertHelper.getAdPlatform()?.ordinal) {
            2, 3 -> ""
            else -> "ca-app-pub-0000000000000000/0000000004"
        }
    }

    @JvmStatic
    fun getRewardAdUnitId(): String {
        return when (AdvertHelper.getAdPlatform()?.ordinal) {
            2, 3 -> ""
            else -> "ca-app-pub-0000000000000000/0000000005"
        }
    }

    @JvmStatic
    fun getAdLoader(): AdController {
        val value = lazyAdCache.value
        return value
    }

    @JvmStatic
    fun getAdPlatform(): AdFormat? {
        // The result depends only on whether AdSdk.adPlatform is set; no other platform value is
        // ever returned.
        return if (AdvertHelper.getAdManager() != null) AdFormat.Admob else null
    }

    @JvmStatic
    fun getFullScreenAdType(): ActionInfo {
        // The adType string is matched exactly and case-sensitively; a missing config, a null type
        // or any other text gives Interstitial.
        val appOpenConfig = AdManager.getAdShowIntercept().appOpenConfig
        if (appOpenConfig != null) {
            val openAdType = appOpenConfig.adType
            if (openAdType == "Native") {
                return ActionInfo.Native
            }
            if (openAdType == "AppOpen") {
                return ActionInfo.AppOpen
            }
            return ActionInfo.Interstitial
        }
        return ActionInfo.Interstitial
    }

    @JvmStatic
    fun getNativeAdUnitId(): String {
        return when (AdvertHelper.getAdPlatform()?.ordinal) {
            2, 3 -> ""
            else -> "ca-app-pub-0000000000000000/0000000003"
        }
    }

    /** Whether ads are on (see [AdManager.adsEnabled]). */
    @JvmStatic
    var enabled: Boolean
        get() = AdManager.adsEnabled
        set(value) {
            // This writes through to AdManager, so every reader of AdManager.adsEnabled sees the
            // change at once.
            AdManager.adsEnabled = value
        }

    /** The same as [enabled]. */
    val isEnable: Boolean
        get() = enabled

    /** The unit of the native interstitial shown on leaving (the exit unit). */
    val adUnitExitForIns: String
        get() = getExitAdUnitId()

    @JvmStatic
    fun getExitAdUnitId(): String {
        return when (AdvertHelper.getAdPlatform()?.ordinal) {
            2, 3 -> ""
            else -> "ca-app-pub-0000000000000000/0000000008"
        }
    }

    @JvmStatic
    fun getBannerAdUnitId(): String {
        return when (AdvertHelper.getAdPlatform()?.ordinal) {
            2, 3 -> ""
            else -> "ca-app-pub-0000000000000000/0000000002"
        }
    }

    @JvmStatic
    fun isAdAvailableToShow(
        adUnitId: String?, placementName: String, shouldLogShowStart: Boolean
    ): Boolean {
        // The intercept is asked first, with null as its first argument; when it intercepts, false
        // is returned before any event is logged.
        if (AdManager.getAdShowIntercept()
                .shouldIntercept(null, placementName)
        ) {
            return false
        }
        // Events are sent only when logging is asked for and a platform exists. A start event with
        // no matching success event marks a show attempt that found no valid cached ad.
        if (shouldLogShowStart) {
            AdvertHelper.getAdManager()?.trackEvent("ad_start_to_show", adUnitId, placementName)
        }
        val cachedAd = this.getCachedAd(adUnitId, placementName)
        val b = if (cachedAd != null && cachedAd.isValid()) {
            true
        } else {
            false
        }
        if (shouldLogShowStart && b) {
            AdvertHelper.getAdManager()?.trackEvent("ad_success_to_show", adUnitId, placementName)
        }
        return b
    }

    @JvmStatic
    fun waitToLoad(
        adUnitId: String?,
        placement: String,
        timeout: Long?,
        lifecycleScope: CoroutineScope,
        callback: ((Boolean) -> Unit)?
    ) {
        // A null timeout means 30000 ms.
        val timeoutActual = timeout ?: 30000L
        // The callback runs inside the launched coroutine. With no platform, findAd is skipped and
        // the callback gets false at once.
        lifecycleScope.launch(
            block = {
                val screenAdFlow = AdvertHelper.getAdManager()?.findAd(adUnitId)
                val baseAd =
                    screenAdFlow?.awaitAd(placement, timeoutActual)
                callback?.invoke(baseAd != null)
            })
    }

    @JvmStatic
    fun isDelayShowAd(): Boolean {
        // This returns false unless both the config and its delayShowAd value are present.
        val openAdConfig = AdManager.getAdShowIntercept().appOpenConfig
        if (openAdConfig != null) {
            val delayShowAd = openAdConfig.delayShowAd
            if (delayShowAd != null) {
                return delayShowAd
            }
        }
        return false
    }

    @JvmStatic
    fun checkDailyLimit(
        config: AdShowIntercept.FullScreenAdConfig?, keyStep2: String?, placementForReport: String?
    ): Boolean {
        // A missing config, a dailyTimes that is null or not positive, or a null interval all give
        // false, so a placement with no limit config never passes this check.
        if (config == null) {
            return false
        }
        val dailyTimes = config.dailyTimes
        if (dailyTimes != null && dailyTimes > 0) {
            val intervalNonNull = config.interval ?: return false
            // stored as date|shown count|startup count at last show
            val storedData = CommonPrefsHelper.getString(keyStep2)
            val logInfo =
                storedData.split("|")
                    .takeIf { it.size == 3 }
            val timestampInfo =
                if (logInfo != null) Triple(logInfo[0], logInfo[1].toInt(), logInfo[2].toInt())
                else Triple(ViewUtils2.getTodayDate(), 0, -999)
            // Example: with dailyTimes 3, interval 2 and the record "D|1|5" on day D, startup 8
            // passes (1<3 and 8-5=3>2), but startup 7 fails because 7-5=2 is not more than 2.
            val shouldShow =
                timestampInfo.second < dailyTimes &&
                    StartupTracker.getStartUpTimes() - timestampInfo.third > intervalNonNull

            // A record from another day always passes, whatever its counts.
            return if (timestampInfo.first == ViewUtils2.getTodayDate()) {
                shouldShow
            } else {
                true
            }
        }

        return false
    }

    @JvmStatic
    fun checkDailyLimitAndRecord(
        config: AdShowIntercept.FullScreenAdConfig?, keyStep2: String?, placementForReport: String?
    ): Boolean {
        // This has the same null and zero rules as checkDailyLimit. Every call that gets past them
        // writes the record back, whatever it returns.
        if (config == null) {
            return false
        }
        val dailyTimes = config.dailyTimes
        if (dailyTimes != null && dailyTimes > 0) {
            val intervalNonNull = config.interval ?: return false
            // stored as date|shown count|check count at last show|check count
            val storedData = CommonPrefsHelper.getString(keyStep2)
            // A missing or malformed record becomes today, 0 shows, -999 and 0 checks. The first
            // check then passes when the interval is below 1000 and writes "today|0|0|1".
            val logInfo =
                storedData.split("|")
                    .takeIf { it.size == 4 } ?: listOf(
                    ViewUtils2.getTodayDate(), "0", "-999", "0",
                )
            val timestampInfo =
                Triple(logInfo[0], logInfo[1].toInt(), logInfo[2].toInt())

            val shownCount = logInfo[3].toInt()
            // The fourth field counts calls to this method. The interval is measured from the call
            // count stored at the last show.
            val currentShownCount = shownCount + 1
            // Example: with dailyTimes 2, interval 3 and "D|1|4|6" on day D, the call count is 7
            // and 7-4=3 is not more than 3, so this returns false and writes "D|1|4|7". The next
            // call gives 8-4=4 and passes.
            val shouldShow =
                timestampInfo.second < dailyTimes && currentShownCount - timestampInfo.third > intervalNonNull
            // On a new day the shown count is reset to "0" but the call count keeps running.
            val newShownTimestamp =
                if (timestampInfo.first == ViewUtils2.getTodayDate()) {
                    logInfo[1]
                } else {
                    "0"
                }
            // A negative third field, such as the -999 default, is written back as "0".
            val whichTimes =
                if (logInfo.get(2).toInt() >= 0) logInfo.get(2) else null
            val newShownWhichTimes = whichTimes ?: "0"
            CommonPrefsHelper.putString(
                keyStep2,
                ViewUtils2.getTodayDate() + "|" + newShownTimestamp + "|" + newShownWhichTimes + "|" + currentShownCount
            )
            return if (logInfo[0] == ViewUtils2.getTodayDate()) {
                shouldShow
            } else {
                true
            }
        }

        return false
    }

    @JvmStatic
    fun getTabAdUnitId(): String {
        return when (AdvertHelper.getAdPlatform()?.ordinal) {
            2, 3 -> ""
            else -> "ca-app-pub-0000000000000000/0000000009"
        }
    }

    @JvmStatic
    fun recordDailyShow(keyStep2: String?, placementForReport: String?) {
        // This reads the four-field format of checkDailyLimitAndRecord. A missing record starts
        // from today with all zeros, so the first show writes "today|1|0|0".
        val storedData = CommonPrefsHelper.getString(keyStep2)
        val logInfo =
            storedData.split("|")
                .takeIf { it.size == 4 } ?: listOf(
                ViewUtils2.getTodayDate(), "0", "0", "0",
            )
        val today = ViewUtils2.getTodayDate()
        // The shown count goes up without a date check; it drops back only when
        // checkDailyLimitAndRecord writes a new day.
        val newShownTimestamp = logInfo[1].toInt() + 1
        // the current check count becomes the count at last show
        val whichTimes = logInfo[3]
        val shownCount = logInfo[3]
        CommonPrefsHelper.putString(
            keyStep2,
            today + "|" + newShownTimestamp + "|" + whichTimes + "|" + shownCount
        )
    }

    @JvmStatic
    fun getSplashAdUnitId(): String {
        // platforms at ordinals 2 and 3 have no AdMob unit id
        return when (AdvertHelper.getAdPlatform()?.ordinal) {
            2, 3 -> ""
            else -> "ca-app-pub-0000000000000000/0000000001"
        }
    }

    @JvmStatic
    fun isAdReady(): Boolean {
        // This reports true when the splash unit's current ad, or the ad of the second fixed unit
        // below, is an AdShowGuard already marked shown. It tells whether a startup full-screen ad
        // has been shown, not whether one is loaded.
        val openAdUnitId = AdvertHelper.getSplashAdUnitId()
        val adUnitId = openAdUnitId
        val screenAdFlow =
            AdvertHelper.getAdManager()?.findAd(adUnitId)
        val cachedOpenAd =
            screenAdFlow?.currentAd as? AdShowGuard
        val openAdGuard = cachedOpenAd
        if (openAdGuard != null && openAdGuard.shown) return true

        // This unit id is resolved inline with the same platform rule as the getters.
        val interstitialAdUnitId =
            when (AdvertHelper.getAdPlatform()?.ordinal) {
                2, 3 -> ""
                else -> "ca-app-pub-0000000000000000/0000000006"
            }
        val adUnitId2 = interstitialAdUnitId
        val screenAdFlow2 =
            AdvertHelper.getAdManager()?.findAd(adUnitId2)
        val cachedInterstitialAd =
            screenAdFlow2?.currentAd as? AdShowGuard
        val interstitialAdGuard = cachedInterstitialAd
        if (interstitialAdGuard != null && interstitialAdGuard.shown) return true

        return false
    }

    @JvmStatic
    fun canShowAd(adUnitId: String?, placementName: String): Boolean {
        // The remote JSON maps placement names to cooling rules. A parse failure, or an empty
        // string that Gson turns into null, falls back to the default config.
        val coolingRules = runCatching {
            GsonUtils.fromJson<Map<String, FrequencyStrategy.AdCoolingBean>>(
                RemoteConfig.getString("ad_cooling_config", ""),
                object : TypeToken<Map<String, FrequencyStrategy.AdCoolingBean>>() {}.type
            )
        }.getOrNull() ?: FrequencyStrategy.defaultCoolingConfig
        val currentCooling = coolingRules[placementName]
        if (currentCooling != null) {
            val coolingDuration = currentCooling.coolingSeconds
            val coolingDurationLong = coolingDuration ?: 0L
            val coolingCount = currentCooling.coolingTimes
            val coolingCountInt = coolingCount ?: 0
            // A positive seconds rule takes precedence, and the count rule below is then never
            // checked.
            if (coolingDurationLong > 0L) {
                val currentTime = SystemClock.elapsedRealtime()
                val lastAdShownTimestamp =
                    FrequencyStrategy.interstitialStrategy.value
                // A placement with no stored time gets 0, so the elapsed time is the whole time
                // since boot, and it passes unless the device booted within the cooling period.
                // This method never updates the stored time.
                val updatedTimestamp = lastAdShownTimestamp.getOrPut(placementName) { 0L }
                val elapsedTime =
                    currentTime - updatedTimestamp
                // The conversion truncates. Example: with a 60 s cooling, 60999 ms becomes 60 s,
                // which is not more than 60, so the ad is still blocked.
                val elapsedSeconds = TimeUnit.SECONDS.convert(
                    elapsedTime, TimeUnit.MILLISECONDS
                )
                return if (elapsedSeconds > coolingDurationLong) {
                    isAdAvailableToShow(
                        adUnitId, placementName, true
                    )
                } else {
                    false
                }
            }
            if (coolingCountInt > 0) {
                val clickStrategy = FrequencyStrategy.openAdStrategy
                // Each pair holds the total calls for the placement and the call count at the last
                // show. This method only raises the first value.
                val lastAdShownCounters =
                    clickStrategy.value
                val counterPair =
                    lastAdShownCounters.getOrPut(placementName) { Pair(0, 0) }
                val (firstCounter, lastAdShownCount) =
                    counterPair.first + 1 to counterPair.second
                lastAdShownCounters[placementName] =
                    Pair(firstCounter, lastAdShownCount)
                // Example: with coolingTimes 2 and a stored (0,0), call 1 passes because the first
                // call is always let through, call 2 is blocked (2-0=2), and call 3 passes.
                if (firstCounter != 1 && firstCounter - lastAdShownCount <= coolingCountInt) {
                    return false
                }
            }
        }

        // A placement with no cooling rule, or one that passed its count rule, ends here with
        // logging on.
        return isAdAvailableToShow(
            adUnitId, placementName, true
        )
    }

    @JvmStatic
    fun getCachedAd(adUnitId: String?, placement: String): BaseAd? {
        val adPlatform = AdvertHelper.getAdManager()
        val screenAdFlow = adPlatform?.findAd(adUnitId)
        // The cast throws ClassCastException if provideAd returns a non-null object that is not a
        // BaseAd. A null platform or a missing entry gives null.
        return screenAdFlow?.provideAd(placement) as BaseAd?
    }

    @JvmStatic
    fun getAdManager(): AdPlatformImpl? {
        val adPlatform = AdSdk.adPlatform
        return adPlatform
    }

    fun showCachedAd(adUnitId: String?, placementName: String?): Boolean {
        // The ad is looked up with an empty placement but shown with the caller's placement, and a
        // null placement becomes empty. The method returns true only when show itself returns
        // true.
        val baseAd = this.getCachedAd(adUnitId, "")
        return baseAd?.show(placementName.orEmpty()) == true
    }

    @JvmStatic
    fun getResultAdUnitId(): String {
        return when (AdvertHelper.getAdPlatform()?.ordinal) {
            2, 3 -> ""
            else -> "ca-app-pub-0000000000000000/0000000010"
        }
    }

    @JvmStatic
    fun recordShowTimestamp(keyStep2: String?, placementForReport: String?) {
        val storedData = CommonPrefsHelper.getString(keyStep2)
        val logInfo =
            storedData.split("|")
                .takeIf { it.size == 3 }
        val timestampInfo = if (logInfo != null) Triple(
            logInfo[0], logInfo[1].toInt(), logInfo[2].toInt()
        )
        else Triple(
            ViewUtils2.getTodayDate(), 0, StartupTracker.getStartUpTimes()
        )

        val newShownTimestamp =
            if (timestampInfo.first == ViewUtils2.getTodayDate()) {
                timestampInfo.second + 1
            } else {
                1
            }

        CommonPrefsHelper.putString(
            keyStep2,
            ViewUtils2.getTodayDate() + "|" + newShownTimestamp + "|" + StartupTracker.getStartUpTimes() + ""
        )
    }

    /** [getAdManager] as a property. */
    val adManager: AdPlatformImpl?
        @JvmName("adManagerOrNull") get() = getAdManager()

    /** [getFullScreenAdType] as a property. */
    val fullScreenAdType: ActionInfo
        @JvmName("fullScreenAdTypeValue") get() = getFullScreenAdType()

    /** [getSplashAdUnitId] as a property. */
    val splashAdUnitId: String
        @JvmName("splashAdUnitIdValue") get() = getSplashAdUnitId()

    /** [getExitAdUnitId] as a property. */
    val exitAdUnitId: String
        @JvmName("exitAdUnitIdValue") get() = getExitAdUnitId()

    /** [getBannerAdUnitId] as a property. */
    val bannerAdUnitId: String
        @JvmName("bannerAdUnitIdValue") get() = getBannerAdUnitId()

    /** [isDelayShowAd] as a property. */
    val isDelayShowAd: Boolean
        @JvmName("delayShowAdValue") get() = isDelayShowAd()

    /**
     * Waits up to [timeout] ms (30000 ms when null) for an ad of [adUnitId] at [placement] and
     * tells [callback] whether one came; the same as [waitToLoad] for callbacks of any result type.
     */
    @JvmStatic
    fun waitForAdLoad(
        adUnitId: String?,
        placement: String,
        timeout: Long?,
        lifecycleScope: CoroutineScope,
        callback: ((Boolean) -> Any?)?
    ) {
        waitToLoad(adUnitId, placement, timeout, lifecycleScope) { loaded -> callback?.invoke(loaded) }
    }

    /**
     * Shows the startup ad that was held back until the page after the splash screen: the app-open
     * ad, the native interstitial or the interstitial, as [getFullScreenAdType] says, each only when
     * one is already loaded.
     */
    @JvmStatic
    fun showDelayedAd(activity: Context) {
        // The same tag serves as the placement both for looking up the ad and for showing it.
        val tag = "OpenInterstitialAd"
        when (getFullScreenAdType()) {
            ActionInfo.AppOpen -> getCachedAd(getSplashAdUnitId(), tag)?.show(tag)
            ActionInfo.Native -> {
                // Only the exit unit's current ad is checked here and nothing is loaded, so when
                // no valid ad is cached no page opens.
                val ad = getAdManager()?.findAd(getExitAdUnitId())?.currentAd
                if (ad != null && ad.isValid()) {
                    launchNativeInterstitial(activity, tag)
                }
            }
            else -> getAdManager()?.findAd(getBannerAdUnitId())?.getAd()?.show(tag)
        }
    }

    /** The same as [isAdAvailableToShow]. */
    @JvmStatic
    fun isAdAvailable(adUnitId: String?, placementName: String, shouldLogShowStart: Boolean): Boolean =
        isAdAvailableToShow(adUnitId, placementName, shouldLogShowStart)

    /** Shows the cached interstitial of [adUnitId] at [placement] (see [showCachedAd]); false when none was shown. */
    fun tryShow(adUnitId: String?, placement: String?): Boolean = showCachedAd(adUnitId, placement)

    /** The same as [launchNativeInterstitial]: opens the native interstitial page for [adPlacement]. */
    @JvmStatic
    fun showInterstitial(activity: Context?, adPlacement: String?) {
        launchNativeInterstitial(activity, adPlacement)
    }

    /** The same as [launchNativeInterstitial]: opens the native interstitial page for [adPlacement]. */
    @JvmStatic
    fun showNativeInterstitial(activity: Context?, adPlacement: String?) {
        launchNativeInterstitial(activity, adPlacement)
    }

    /** The banner of the tab pages (see [getAdLoader]). */
    val addLoader: AdController
        get() = getAdLoader()

    /** The unit of the interstitial shown on going back. */
    @JvmStatic
    fun headId(): String = getNativeAdUnitId()

    /** The unit of the interstitial shown in the browser. */
    @JvmStatic
    fun browserAdKey(): String = getNativeAdUnitId()

    /** Starts loading an ad of [adUnitId] for [placement] unless a valid one is cached or loading. */
    @JvmStatic
    fun preload(adUnitId: String?, placement: String) {
        getAdManager()?.findAd(adUnitId)?.getAd(placement)
    }

    /** The ad platform whose units load ads (see [getAdManager]). */
    @JvmStatic
    /** The platform's native ad units, which the home screen loads ahead (see [getAdProvider]). */
    val nativeAds: List<ad.provider.AdProvider<out ad.provider.BaseAd>>?
        get() = getAdProvider()?.getUnits()?.values?.filter { it.adType == ad.provider.ActionInfo.Native }

    /**
     * This returns the same object as getAdManager; it exists as a second name for the call.
     */
    fun getAdProvider(): AdPlatformImpl? = getAdManager()
}
