/*
 * Holds the ad layer's global state: the platform, which must be set before use, an init flag, and
 * a class-name filter for the current activity. initAds runs once: it initializes the platform,
 * passes lifecycleObserver to ProcessLifecycleOwner.H.f.a and sets initialized. On each ON_START,
 * the observer calls findTopActivity(true) and stops if it returns null. It then takes the first
 * ad unit of type AppOpen and skips if that unit's current ad is showing. Otherwise it reports to
 * the platform's event listener whether an ad is available and shows that ad.
 */
package com.synerix.android.basead3

import ad.AdType
import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import appopen.AppOpenAd
import com.synerix.android.appcontext.AppContextHolder
import com.blankj.utilcode.util.Utils
import java.util.Objects
import mj.m_2
import network.AdNetwork
import platform.AdPlatform
import settings.AdSettings

object SynerixAd {

    var initialized = false

    var platform: AdPlatform? = null

    /**
     * 根据 activity 的 class.name 来过滤 [findTopActivity] 返回的值
     *
     * `activityClassFilter` 为空时不过滤
     */
    var activityClassFilter: String = ""

    /**
     * 回到前台时展示开屏广告
     */
    val lifecycleObserver = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onMoveToForeground() {
            // No current activity, or one rejected by the class filter, means nothing is tracked
            // or shown.
            if (findTopActivity(true) == null) return
            val appOpenUnit = SynerixAd.platform
                ?.adUnits()
                ?.values
                ?.find { it.type == AdType.AppOpen }
            val adInfo = appOpenUnit?.currentAd as? AppOpenAd
            // A missing current ad counts as not showing.
            if ((adInfo?.isShowing() ?: false)) return
            val baseAdInfo = appOpenUnit?.availableAd()
            // The event is reported even when no ad is available, with false and "UnKnown" as the
            // id. The platformType() result is discarded, so the network name is
            // AdNetwork.Admob.name whenever a platform exists and "" otherwise.
            SynerixAd.platform?.eventListener?.trackAppOpen(
                baseAdInfo != null,
                SynerixAd.platform?.let { it.platformType(); AdNetwork.Admob.name } ?: "",
                baseAdInfo?.adId ?: "UnKnown"
            )
            baseAdInfo?.show("OpenAd")
        }
    }

    /**
     * 获取当前顶层界面
     */
    @Suppress("TooGenericExceptionCaught")
    fun findTopActivity(
        notInPreviewList: Boolean
    ): Activity? {
        // The check runs only when notInPreviewList is true and the filter is non-empty. If m_2.d1
        // throws, getOrDefault(true) keeps the activity.
        return AppContextHolder.currentActivity?.get()?.let {
            if (runCatching {
                    if (notInPreviewList && activityClassFilter.isNotEmpty()) {
                        m_2.d1(it::class.java.name, activityClassFilter, false)
                    } else {
                        true
                    }
                }.getOrDefault(true)) {
                it
            } else {
                null
            }
        }
    }

    /**
     * 请在 [setPlatform] 之后调用
     */
    suspend fun initAds(
        application: Application,
        mobAdsSettings: AdSettings.MobAdsSettings?,
    ) {
        // Repeat calls after a successful init return at once.
        if (initialized) return

        if (Looper.getMainLooper().thread !== Thread.currentThread()) {
            Objects.toString(Thread.currentThread())
        }

        // 初始化 Utils
        Utils.init(application)

        // Throws IllegalStateException when no platform is set, before initialized becomes true,
        // so a later call can still run the full init.
        checkNotNull(platform) { "Call setPlatform first!" }.let { platform ->
            platform.initialize(mobAdsSettings)
            ProcessLifecycleOwner.H.f.a(lifecycleObserver)
            initialized = true
        }
    }

}
