/*
 * Reacts to ad SDK callbacks for the whole app as one listener object. When the SDK becomes ready,
 * it may open a full-screen family ad activity over the top activity, subject to a daily limit.
 * When an ad starts showing, it stamps interstitial frequency slots and counts first-day views,
 * and paid events are added to revenue tiers on an IO coroutine. Loaded and shown ad unit IDs are
 * posted to two LiveData streams, and an impression resolves the stored pendingCallback once and
 * clears it, so a wait must be set before its impression arrives.
 */
package ad.event

import android.content.Intent
import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import app.ads5.BaseAdListener
import app.downloads.MediaDownloader
import app.advert.AdManager
import app.adsdk.AdSdk as SynerixAd
import ads2.AdCacheManager
import app.startup2.IoExecutor
import events.EventBus as DebugLog
import app.core.EventTracker
import app.util.AppTimeUtils
import app.util.CommonPrefs
import com.synerix.android.appcontext.AppContextHolder
import com.synerix.android.basead3.exception.AdLoadFailException
import ad.callback.PendingCallback
import ad.model.AdValueInfo
import ad.type.RewardState
import ad.value.AdValueTracker
import selnevia.instagram.video.downloader.photo.advert.AdvertHelper
import selnevia.instagram.video.downloader.photo.advert.ui.FamilyScreenAdActivity
import selnevia.instagram.video.downloader.photo.advert.utils.FrequencyStrategy
import selnevia.instagram.video.downloader.photo.advert.utils.get
import selnevia.instagram.video.downloader.photo.advert.utils.set
import kotlinx.coroutines.launch
import com.google.firebase.remoteconfig.FirebaseRemoteConfig as ConfigStore

object AdEventReporter : BaseAdListener() {

    /**
     * The interstitial wait that the next impression resolves; onAdImpression clears it after any
     * impression, whether or not that impression matched.
     */
    var pendingCallback: PendingCallback? = null

    /** The wait for a pending interstitial's impression that was set last (it makes itself [pendingCallback]). */
    @JvmField
    var listener: app.adlisteners.InterstitialListener? = null
    /**
     * Gets the ad unit ID from each onAdResult; postValue allows calls from any thread, and posts
     * that come close together may coalesce so observers see only the latest.
     */
    val loadedAdUnitEvents = MutableLiveData<String>()
    /**
     * Gets the ad unit ID from each onAdShowStart, posted after the frequency and first-day
     * bookkeeping there.
     */
    val shownAdUnitEvents = MutableLiveData<String>()

    /**
     * Opens the back-to-app family ad only when ads are enabled, no download request is active, no
     * other ad is ready, a top activity exists and the "ad_screen_backapp_page" cache holds at
     * least one ad info; any failed check returns silently.
     */
    override fun onSdkReady() {
        if (!AdvertHelper.isEnable) return
        if (MediaDownloader.hasActiveRequest) return
        if (AdvertHelper.isAdReady()) return

        val topActivity = SynerixAd.getTopActivity(true) ?: return

        val cachedAd = AdCacheManager.getCachedAd("ad_screen_backapp_page")
        if (cachedAd == null || cachedAd.nextAdInfos()?.firstOrNull() == null) return

        // 发起 Ad
        val isTest = AdManager.getAdShowIntercept().appOpenConfig
        // Only when the daily-limit check passes is the show recorded and the activity started,
        // both under the same record key and name.
        if (AdvertHelper.checkDailyLimitAndRecord(
                isTest,
                "back_family_ad_record",
                "BackFamilyAd"
            )
        ) {
            AdvertHelper.recordDailyShow(
                "back_family_ad_record",
                "BackFamilyAd"
            )

            topActivity.startActivity(
                Intent(topActivity, FamilyScreenAdActivity::class.java).apply {
                    // The placement extra names the same cache slot that was checked above, so the
                    // activity shows that cached ad.
                    putExtra("family_ad_placement", "ad_screen_backapp_page")
                }
            )
        }
    }

    override fun onAdShowStart(
        platform: String,
        adType: RewardState,
        adUnitId: String,
        placement: String,
        adSource: String
    ) {
        // A show counts toward the interstitial slot if it is a real interstitial, or a native ad
        // in the back or download interstitial placement while the matching remote-config flag is
        // on; let only scopes these checks.
        val shouldUpdateInterSlot = adType == RewardState.Interstitial || let {
            val isBackNative =
                ConfigStore.getInstance().getBoolean("enable_back_native_int_ad") && placement == "InterstitialBack"
            val isDlNative =
                ConfigStore.getInstance().getBoolean("enable_download_native_int_ad") && placement == "InterstitialDownload"
            isBackNative || isDlNative
        }

        if (shouldUpdateInterSlot) {
            // Uses monotonic elapsedRealtime, so frequency gaps are not shifted by wall-clock
            // changes.
            FrequencyStrategy.interstitialStrategy[placement] = SystemClock.elapsedRealtime()

            val pair = FrequencyStrategy.openAdStrategy[placement]
            if (pair != null) {
                val group = pair.first
                // Makes both halves of the open-ad pair equal its first value, e.g. (3, 1) becomes
                // (3, 3); placements with no entry are left unchanged.
                FrequencyStrategy.openAdStrategy[placement] = Pair(group, group)
            }
        }

        // Counts ads seen within the first day
        if (System.currentTimeMillis() - AppTimeUtils.getInstallTime() < 86400000L) {
            // Read, add one, store: the third first-day show logs one_day_see_ad_3, and counts
            // other than 3, 5 and 7 log nothing.
            val count = CommonPrefs.getInt(AppContextHolder.appContext, 0, "one_day_see_ad_key") + 1
            CommonPrefs.putInt("one_day_see_ad_key", AppContextHolder.appContext, false, count)

            val eventTag = when (count) {
                3 -> "one_day_see_ad_3"
                5 -> "one_day_see_ad_5"
                7 -> "one_day_see_ad_7"
                else -> null
            }
            eventTag?.let {
                EventTracker.logEvent(it, null)
            }
        }
        shownAdUnitEvents.postValue(adUnitId)
    }

    /**
     * Logs one tracking event each time the SDK reports that an ad session ended.
     */
    override fun onAdSessionEnd() {
        EventTracker.logEvent("enter_check_open_ad", null)
    }

    override fun onAdPaidEvent(
        platform: String,
        adType: RewardState,
        adUnitId: String,
        placement: String?,
        adSource: String,
        value: AdValueInfo
    ) {
        // The base listener handles the event first; the storage work then runs on IoExecutor's
        // scope, off the caller's thread.
        super.onAdPaidEvent(platform, adType, adUnitId, placement, adSource, value)
        IoExecutor.scope.launch {
            val context = AppContextHolder.appContext
            // Converted to Float to match the Float preferences; each of the first four tiers
            // accumulates the revenue itself.
            val revenue = value.value.toFloat()
            AdValueTracker.firstTier.accumulate(context, revenue)
            AdValueTracker.secondTier.accumulate(context, revenue)
            AdValueTracker.thirdTier.accumulate(context, revenue)
            AdValueTracker.fourthTier.accumulate(context, revenue)

            // -999 marks a threshold that has already been reported
            val tracker = AdValueTracker.fifthTier
            // The fifth tier's preferences file is opened on first use (mode 0, private) and
            // cached on the tracker for later events.
            var prefs = tracker.prefs
            if (prefs == null) {
                prefs = context.getSharedPreferences("ad_value_2022", 0)
                tracker.prefs = prefs
            }
            if (prefs != null) {
                val key = tracker.prefKey
                // A missing key reads as 0. Example: stored 0.5 plus revenue 0.7 against threshold
                // 1.0 gives 1.2, so eventName is logged once and -999 is stored, and later events
                // add nothing.
                val stored = prefs.getFloat(key, 0.0f)
                if (stored == -999.0f) {
                    DebugLog.d { "ad value threshold already reported" }
                } else {
                    var total = stored + revenue
                    if (total > tracker.threshold) {
                        DebugLog.d { "ad value threshold reached: ${tracker.eventName}, revenue=$revenue, total=$total" }
                        EventTracker.logEvent(tracker.eventName, null)
                        total = -999.0f
                    }
                    DebugLog.d { "ad value added: revenue=$revenue, total=$total" }
                    // apply writes in the background; the new total, or the -999 marker, is stored
                    // on every non-marker event.
                    prefs.edit().putFloat(key, total).apply()
                }
            }
        }
    }

    override fun onAdResult(
        platform: String,
        adType: RewardState?,
        adUnitId: String,
        adSourceDetail: String?,
        value: AdValueInfo?,
        duration: Long,
        clickCached: Boolean
    ) {
        super.onAdResult(platform, adType, adUnitId, adSourceDetail, value, duration, clickCached)

        // Posted after base handling, so observers learn which ad unit returned a result.
        loadedAdUnitEvents.postValue(adUnitId)
    }

    override fun onAdLoadFailed(
        platform: String,
        adType: RewardState?,
        adUnitId: String,
        exception: AdLoadFailException?
    ) {
        super.onAdLoadFailed(platform, adType, adUnitId, exception)
    }

    override fun onAdImpression(
        platform: String,
        adType: RewardState,
        adUnitId: String,
        placement: String,
        adSource: String,
        latencyMs: Long
    ) {
        // Base handling runs first.
        super.onAdImpression(platform, adType, adUnitId, placement, adSource, latencyMs)
        val pending = pendingCallback
        if (pending != null) {
            val pendingInt = pending.pendingInterstitial
            // && binds tighter than ||, so each toggle pairs only with its own placement; a
            // matching ad unit ID alone is also enough.
            val shouldCallback =
                adUnitId == pendingInt.adUnitId || pendingInt.backEnabled.value && placement == "InterstitialBack" || pendingInt.downloadEnabled.value && placement == "InterstitialDownload"
            if (shouldCallback) {
                pendingInt.callback?.invoke(true)
            }
            // Cleared whether or not it matched, so a non-matching impression ends the wait and
            // its callback is never called.
            pendingCallback = null
        }
    }
}
