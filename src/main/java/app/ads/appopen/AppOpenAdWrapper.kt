/*
 * Wraps a loaded AdMob app-open ad as a BaseFullScreenAd so the shared full-screen flow can show
 * it and check whether it is still usable. The constructor routes paid events to the inherited
 * listener, and the callback getter and setter read and write the callback stored on the AdMob
 * object itself. doShow and isValid use the same gate: when the platform is AdMob, the remote A/B
 * group is A or B, and the unit ID is listed among the cache unit IDs, the component factory's ads
 * cache is checked first.
 */
package app.ads.appopen

import ad.provider.ActionInfo
import ad.provider.AdInstance
import adplatform.impl.AdPlatformImpl
import app.ads.fullscreen.BaseFullScreenAd
import app.ads3.ActivityTracker
import admobext.resolveAdapter
import app.util.RemoteConfig
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd
import selnevia.instagram.video.downloader.photo.advert.AdvertHelper
import mediation.AdPlatform

/**
 * AppOpen 全屏广告包装类。
 *
 * 包装 AdMob [AppOpenAd]，提供过期管理、A/B 测试支持。
 * 全屏回调委托给 [AppOpenAd]，可通过 [callback] 读取并重新赋值。
 *
 * @param adUnitId 广告位 ID
 * @param appOpenAd AdMob 原始 AppOpenAd 对象
 * @param loadTimeMillis 加载完成时的时间戳
 * @param expiryMillis 广告过期时间（毫秒）
 */
class AppOpenAdWrapper(
    adType: ActionInfo,
    adUnitId: String,
    platformImpl: AdPlatformImpl,
    val appOpenAd: AppOpenAd,
    val loadTimeMillis: Long,
    val expiryMillis: Long,
) : BaseFullScreenAd(adType, adUnitId, platformImpl) {

    /**
     * Paid events are hooked at construction, so revenue reported at any point after load reaches
     * the inherited paidEventListener.
     */
    init {
        appOpenAd.onPaidEventListener = paidEventListener
    }

    override val responseInfo: AdInstance
        get() = resolveAdapter(appOpenAd.responseInfo)

    /** AppOpen 特有的回调：委托给 [AppOpenAd.fullScreenContentCallback]。 */
    override fun getCallback(): FullScreenContentCallback? =
        appOpenAd.fullScreenContentCallback
    override fun setCallback(value: FullScreenContentCallback?) {
            appOpenAd.fullScreenContentCallback = value
        }

    override fun doShow(placement: String): Boolean {
        // Without a top activity there is nowhere to show the ad, so the call returns false before
        // placement or adSource are changed.
        val activity = ActivityTracker.topActivity(false) ?: return false
        this.placement = placement
        adSource = responseInfo
        val unitId = adUnitId
        // A/B 测试：优先使用缓存广告
        val cache = platform.componentFactory.takeIf {
            AdvertHelper.getAdPlatform() == AdPlatform.Admob
                            && (RemoteConfig.abTestGroup == "A"
                                    || RemoteConfig.abTestGroup == "B")
                            && it.admobCacheUnitIds.contains(unitId)
        }?.adsCache
        val availableCache = cache?.takeIf {
            logTag()
            it.hasAvailableAd("Admob", adType, unitId)
        }
        // A cached ad for the same type and unit takes priority, and the wrapped appOpenAd is
        // shown only when no cached ad is available.
        if (availableCache != null) {
            logTag()
            availableCache.showAd("Admob", adType, unitId, placement, activity)
        } else {
            appOpenAd.show(activity)
        }
        logTag()
        // The event is logged and true is returned on both paths, so true means a show was
        // requested through one of them.
        logEvent("Admob", placement, responseInfo.name)
        return true
    }

    override fun isValid(): Boolean {
        val unitId = adUnitId
        val cache = platform.componentFactory.takeIf {
            AdvertHelper.getAdPlatform() == AdPlatform.Admob
                            && (RemoteConfig.abTestGroup == "A"
                                    || RemoteConfig.abTestGroup == "B")
                            && it.admobCacheUnitIds.contains(unitId)
        }?.adsCache
        if (cache != null) {
            logTag()
            if (cache.hasAvailableAd("Admob", adType, unitId)) {
                return true
            }
        }
        // Otherwise the wrapped ad counts only while the platform is initialized, it has not been
        // shown, and less than expiryMillis has passed since load; with the loader's 14,400,000 ms
        // expiry, an ad loaded exactly four hours ago fails.
        return platform.initialized.value
                && !shown
                && (System.currentTimeMillis() - loadTimeMillis < expiryMillis) // 未超过有效期
    }
}
