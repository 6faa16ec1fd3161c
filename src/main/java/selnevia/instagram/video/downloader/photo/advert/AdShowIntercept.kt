/*
 * Decides whether an ad request is held back: shouldIntercept returns true to block an ad and
 * false to let it through. It blocks every ad while ConnectionState.active is set, and every
 * non-reward ad while suppressNonRewardAds is set. Otherwise it builds adShowBeans once from the
 * remote advert_show_config JSON. Requests with actionFlag set are judged by placement in
 * canShowPlacement, the rest by ad id in getRewardAd, and both paths add rules for app-open ads.
 * The class also holds full-screen, native and H5 ad configs under two sets of names, and observes
 * foreground changes from construction.
 */
package selnevia.instagram.video.downloader.photo.advert

import ad.provider.ActionInfo
import androidx.annotation.Keep
import androidx.lifecycle.Observer
import app.ads3.ActivityTracker as AdActivityTracker
import app.advert.ForegroundCallback
import app.util.CommonPrefs
import app.util.RemoteConfig
import app.downloads.ConnectionState
import events.EventBus
import app.filter.InterceptFilter
import com.synerix.android.appcontext.AppContextHolder
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import selnevia.instagram.video.downloader.photo.app.App
import org.json.JSONObject

class AdShowIntercept : InterceptFilter {

    /**
     * Each of these fields backs one alias property below, so a write through either name changes
     * the same config.
     */
    @JvmField
    var appOpenConfig: FullScreenAdConfig? = null
    var interstitialConfig: FullScreenAdConfig? = null
    var rewardConfig: FullScreenAdConfig? = null
    @JvmField
    var interstitialBackConfig: FullScreenAdConfig? = null
    @JvmField
    var interstitialDownloadConfig: FullScreenAdConfig? = null
    @JvmField
    var nativeIntConfig: NativeIntAdConfig? = null
    var h5ActiveConfig: H5ActiveAdConfig? = null

    // The configs under the names App's startup parsing uses.
    var fullScreenOpenConfig: FullScreenAdConfig?
        get() = appOpenConfig
        set(value) { appOpenConfig = value }
    var fullScreenParseConfig: FullScreenAdConfig?
        get() = interstitialConfig
        set(value) { interstitialConfig = value }
    var fullScreenDownloadConfig: FullScreenAdConfig?
        get() = rewardConfig
        set(value) { rewardConfig = value }
    var upBackFullScreenConfig: FullScreenAdConfig?
        get() = interstitialBackConfig
        set(value) { interstitialBackConfig = value }
    var upNextFullScreenConfig: FullScreenAdConfig?
        get() = interstitialDownloadConfig
        set(value) { interstitialDownloadConfig = value }
    var upBackNativeConfig: NativeIntAdConfig?
        get() = nativeIntConfig
        set(value) { nativeIntConfig = value }
    var s_charge_ad_switch: H5ActiveAdConfig?
        get() = h5ActiveConfig
        set(value) { h5ActiveConfig = value }

    var adShowBeans: ArrayList<AdShowBean>? = null
    /**
     * When true, shouldIntercept blocks every ad type other than Reward before any config lookup.
     */
    @JvmField
    var suppressNonRewardAds = false

    /** Whether the app runs its ads in test mode (see [app.advert.AdManager.testMode]). */
    val testMode: Boolean
        get() = app.advert.AdManager.testMode
    /**
     * Built by splitting on commas at first access. While one of these activities is current,
     * canShowPlacement blocks app-open ads.
     */
    val excludedActivityNames by lazy { "com.synerix.android.downloader.companion.ExportActivity,com.synerix.android.downloader.companion.player.SnapshotActivity,com.synerix.android.downloader.companion.ui.video.VideoCropActivity,com.synerix.android.downloader.companion.ui.edit.VideoEditActivity,com.synerix.android.downloader.companion.gif.GifToolsActivity,com.synerix.android.downloader.companion.ui.setting.ProxyActivity,com.synerix.android.mvmaker.base.act.PreviewGLVideoActivity,com.synerix.android.downloader.companion.download.DownloadsActivity,com.synerix.android.mvmaker.mveditor.edit.ExportActivity,com.synerix.android.mvmaker.mveditor.edit.ExportMvResultActivity,com.synerix.android.music.player.MusicPlayerActivity".split(",") }

    init {
        // observeForever registers with no lifecycle owner, so the observer stays registered and
        // each new instance adds another.
        ConnectionState.foregroundLive.observeForever(Observer(ForegroundCallback()))
    }

    override fun shouldIntercept(
        adId: String?, adType: ActionInfo, placement: String, actionFlag: Boolean
    ): Boolean {
        // An active ConnectionState blocks every ad type before the config is read.
        if (ConnectionState.active) {
            return true
        }
        if (adType != ActionInfo.Reward && suppressNonRewardAds) {
            return true
        }
        // 配置尚未加载时先读取
        if (adShowBeans == null) {
            // If loading fails, adShowBeans stays null, and both checks below then find no beans.
            loadAdShowConfig()
        }
        // A false actionFlag goes to the ad-id check and a true one to the placement check. The
        // two-argument overloads at the bottom always pass true.
        return if (!actionFlag) {
            getRewardAd(adId, placement, adType)
        } else {
            canShowPlacement(adType, placement)
        }
    }

    // 每个广告位的是否展示配置
    fun canShowPlacement(type: ActionInfo, placement: String): Boolean {
        if (ConnectionState.active) {
            EventBus.dispatcher.log { "canShowPlacement: placement=$placement, intercept=true" }
            return true
        }

        // Despite its name, canShow holds the intercept result: true blocks the ad, as the log
        // line shows.
        var canShow = false

        adShowBeans?.run {
            // Beans are visited in list order and each match overwrites the result, so the last
            // matching bean decides. A placement containing "Reward" takes the RewardAd bean's
            // setting unless a bean with its exact name comes later. For example, with
            // isUseRewardAd false, "RewardVideo" is blocked.
            forEach { bean ->
                if (bean.placement == "RewardAd" && placement.contains("Reward")) {
                    canShow = !bean.isShow
                }
                if (bean.placement == placement) {
                    canShow = !bean.isShow
                }
            }
        }

        if ((placement == "InterstitialDownload" || placement == "InterstitialBrowser") && !canShow) {
            // Download and browser interstitials that the config lets through are still blocked
            // while the stored download count is below the remote threshold. A count of 2 against
            // intercept_ad_download_times 3 blocks; a count of 3 passes. App.instance must be
            // non-null here.
            val downloadTimes = CommonPrefs.getLong(App.instance!!, "recommend_download_times")
            if (downloadTimes < FirebaseRemoteConfig.getInstance().getLong("intercept_ad_download_times")) {
                canShow = true
            }
        }

        // An app-open ad is blocked unless the tracker reports a current activity whose class
        // name, read through AppContextHolder.b, is not in excludedActivityNames. A null there
        // falls back to an empty name. OpenInterstitialAd is exempt from this rule.
        if (type == ActionInfo.AppOpen && !canShow) {
            // AdActivityTracker.current(true) 非空且当前页面不在名单中时不拦截
            val keepAppOpen = AdActivityTracker.current(true) != null &&
                !excludedActivityNames.contains(AppContextHolder.b?.get()?.javaClass?.name ?: "")
            if (!keepAppOpen && placement != "OpenInterstitialAd") {
                canShow = true
            }
        }
        EventBus.dispatcher.log { "canShowPlacement: adType=$type, placement=$placement, intercept=$canShow" }
        return canShow
    }

    // 按广告 id 判断是否拦截
    private fun getRewardAd(adId: String?, placement: String, type: ActionInfo): Boolean {
        // A matching bean with isShow set ends the loop with false. A matching bean without it
        // sets true and the scan goes on. So an id is blocked only when every bean matching it is
        // configured off, and an id with no match passes. Several beans can share an id.
        var canShow = false
        // 仅当明确配置无该展示位才拦截，不在配置范围均放行
        adShowBeans?.let { beans ->
            for (bean in beans) {
                if (bean.adId == adId) {
                    if (bean.isShow) {
                        canShow = false
                        break
                    }
                    canShow = true
                }
            }
        }
        // App-open ads that pass the id check are still blocked while AdvertHelper.enabled is
        // false, except at OpenInterstitialAd.
        if (canShow.not() && type == ActionInfo.AppOpen && !AdvertHelper.enabled && placement != "OpenInterstitialAd") {
            canShow = true
        }
        EventBus.dispatcher.log { "shouldIntercept: adId=$adId, adType=$type, placement=$placement, intercept=$canShow" }
        return canShow
    }

    /** Loads the ad show configuration ahead of the first check. */
    fun preload() = loadAdShowConfig()

    fun loadAdShowConfig() {
        // Once adShowBeans is set, later calls return at once, so the remote string is parsed
        // successfully at most once.
        if (adShowBeans != null) {
            return
        }
        val json = RemoteConfig.getString("advert_show_config", "")
        try {
            // A string that isn't a JSON object makes JSONObject throw. The catch leaves
            // adShowBeans null, so the next shouldIntercept tries again.
            val jsonObject = JSONObject(json)
            // One bean for each placement with the ad id used there. BannerFamilyAd appears twice
            // with different id getters, and both entries read the same JSON key.
            val list = listOf(
                AdShowBean(AdvertHelper.getIntAdUnitId(), "BannerHome"),
                AdShowBean(AdvertHelper.getIntAdUnitId(), "BannerLogin"),
                AdShowBean(AdvertHelper.getIntAdUnitId(), "BannerExit"),
                AdShowBean(AdvertHelper.getIntAdUnitId(), "BannerParse"),
                AdShowBean(AdvertHelper.getIntAdUnitId(), "BannerFamilyAd"),
                AdShowBean(AdvertHelper.getTabAdUnitId(), "BannerDownload"),
                AdShowBean(AdvertHelper.getTabAdUnitId(), "BannerSetting"),
                AdShowBean(AdvertHelper.getTabAdUnitId(), "BannerPlayer"),
                AdShowBean(AdvertHelper.getTabAdUnitId(), "BannerFamilyAd"),

                AdShowBean(AdvertHelper.getExitAdUnitId(), "NativeExit"),
                AdShowBean(AdvertHelper.getExitAdUnitId(), "NativePlayer"),
                AdShowBean(AdvertHelper.getExitAdUnitId(), "NativeHistory"),
                AdShowBean(AdvertHelper.getExitAdUnitId(), "NativeRecommendHot"),
                AdShowBean(AdvertHelper.getExitAdUnitId(), "NativeParse"),

                AdShowBean(AdvertHelper.getRewardAdUnitId(), "InterstitialDownload"), // 下载插屏

                AdShowBean(AdvertHelper.getNativeAdUnitId(), "InterstitialBrowser"),

                AdShowBean(AdvertHelper.getNativeAdUnitId(), "InterstitialBack"),

                AdShowBean(AdvertHelper.getResultAdUnitId(), "RewardAd"),
                AdShowBean(AdvertHelper.getSplashAdUnitId(), "OpenAd"),
                AdShowBean(AdvertHelper.getBannerAdUnitId(), "OpenInterstitialAd"),
                AdShowBean(AdvertHelper.getExitAdUnitId(), "NativeIntHistoryBack"),
                AdShowBean(AdvertHelper.getExitAdUnitId(), "NativeIntBatchBack"),
            )
            list.forEach {
                // optBoolean yields false for a missing key, so an unlisted placement gets isShow
                // false and is blocked. For example, {"isUseBannerHome":true} lets BannerHome
                // through and blocks all the others.
                it.isShow = jsonObject.optBoolean("isUse${it.placement}")
            }
            // Assigned only after every bean is filled, so a throw partway through never publishes
            // a partial list.
            adShowBeans = ArrayList(list)
            EventBus.dispatcher.log { "adShowBeans=$list" }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * isShow defaults to true, but loadAdShowConfig overwrites it from the JSON before the list is
     * published.
     */
    @Keep
    data class AdShowBean(val adId: String?, val placement: String, var isShow: Boolean = true) {

        /**
         * Gives the same fields as the adShowBeans log line prints.
         */
        override fun toString(): String {
            return "AdShowBean(adId=$adId, placement=$placement, isShow=$isShow)"
        }
    }

    /**
     * Every field is nullable, so an absent value stays null rather than taking a default.
     */
    @Keep
    data class FullScreenAdConfig(
        val dailyTimes: Int?,
        val interval: Int?,
        val timeoutSeconds: Int?,
        val adType: String?,
        val delayShowAd: Boolean?
    ) {
        override fun toString(): String {
            return "FullScreenAdConfig(dailyTimes=$dailyTimes, interval=$interval, timeoutSeconds=$timeoutSeconds, adType=$adType, delayShowAd=$delayShowAd)"
        }
    }

    /**
     * Like FullScreenAdConfig, every field may be null.
     */
    @Keep
    data class NativeIntAdConfig(
        val timing: Int?,
        val canClose: Boolean?,
        val autoClose: Boolean?,
        val customImage: String?,
    ) {

        override fun toString(): String {
            return "NativeIntAdConfig(timing=$timing, canClose=$canClose, autoClose=$autoClose, customImage=$customImage)"
        }
    }

    @Keep
    data class H5ActiveAdConfig(
        val icon: String?,
        val adLink: String?,
    ) {

        override fun toString(): String {
            return "H5ActiveAdConfig(icon=$icon, adLink=$adLink)"
        }
    }

    companion object {
        /**
         * Each read calls tag("firebaseConfig") on the shared EventBus.dispatcher and returns that
         * same dispatcher, not a separate logger.
         */
        val firebaseConfigTracker
            get() = EventBus.dispatcher.apply { tag("firebaseConfig") }

        /** The log the startup config parsing posts its messages to. */
        @JvmStatic
        fun getTaskQueue() = firebaseConfigTracker
    }


    /**
     * Whether the ad [adId] is held back at [placement], judged by the placement's configuration
     * as for an interstitial.
     */
    fun shouldIntercept(adId: String?, placement: String): Boolean =
        shouldIntercept(adId, ActionInfo.Interstitial, placement, true)

    /** The same check as [shouldIntercept]: true when the ad is held back at [placement]. */
    fun isIntercepted(adId: String?, placement: String): Boolean = shouldIntercept(adId, placement)

    /** The same check as [shouldIntercept], under the name the ringtone handler uses. */
    fun allows(adId: String?, placement: String): Boolean = shouldIntercept(adId, placement)

    /** The same check as [shouldIntercept], under the name the parse step uses. */
    fun isReady(adId: String?, placement: String): Boolean = shouldIntercept(adId, placement)

    /** Whether the ad may show at [placement]: the opposite of [shouldIntercept]. */
    fun canShow(adId: String?, placement: String): Boolean = !shouldIntercept(adId, placement)
}
