package app.adsdk

import adplatform.impl.AdPlatformImpl
import ad.provider.AdNode
import ad.provider.ActionInfo
import com.synerix.android.appcontext.AppContextHolder
import com.blankj.utilcode.util.Utils
import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Objects

/**
 * An opinionated wrapper for [AdPlatformImpl].
 *
 * [init] Initialize the ad platform. Repeated calls do nothing.
 *
 * [destroyAds] Destroy all ads immediately.
 */
object AdSdk {

    /**
     * Class-name prefix the top activity must have for an open ad; empty means any activity.
     */
    var activityFilter = ""

    /**
     * Delayed open-ad shows run on this main-thread scope, and nothing in this object cancels it,
     * so a pending show still fires after its delay.
     */
    private val scope = MainScope()

    /**
     * A fixed delay, used only when Open Ad is shown.
     *
     * (ms)
     */
    var delayMillis = 0L

    /**
     * Set only after the platform init and observer registration succeed, so if either throws, a
     * later init call tries again.
     */
    private var initialized = false
    var platform: AdPlatformImpl? = null

    /** The platform under the name the advert helper reads. */
    val adPlatform: AdPlatformImpl? get() = platform

    /** This object, for Java callers. */
    @JvmField
    val instance: AdSdk = this

    /**
     * destroy all ads immediately
     */
    @JvmStatic
    fun destroyAds() {
        // Off the main thread only the current thread is read.
        if (Looper.getMainLooper().thread != Thread.currentThread()) {
            Objects.toString(Thread.currentThread())
        }
        platform?.run {
            adViewRefs.values.forEach {
                // Ads whose references are already cleared are skipped. Live ones get
                // destroy(true).
                it.get()?.destroy(true)
            }
            interstitialRefs.values.forEach {
                it.get()?.run {
                    containerRefs.forEach { ref ->
                        ref.get()?.let { group ->
                            runCatching {
                                // Wrapped so that a failure on one container does not stop the
                                // rest from being cleared and hidden.
                                group.removeAllViews()
                                group.visibility = View.GONE
                            }
                        }
                    }
                    childRefs.forEach { ref ->
                        ref.get()
                    }
                }
            }
        }
    }

    /**
     * Returns null when there is no current activity, or when filterAd is set and the class name
     * lacks the prefix. If the check itself throws, the activity is returned.
     */
    fun getTopActivity(filterAd: Boolean): Activity? {
        val activityRef = AppContextHolder.currentActivity
        val activity = (activityRef?.get() as Activity?) ?: return null
        try {
            val filter =
                if (filterAd && activityFilter.isNotEmpty()) activity.javaClass.name.startsWith(
                    activityFilter
                ) else true
            if (!filter) return null
        } catch (e: Throwable) {
            // ignore.
        }
        return activity
    }

    /**
     * initialize the ad platform.
     */
    suspend fun init(application: Application, config: (ActionInfo) -> Boolean) {
        if (initialized) {
            return
        }
        // Off the main thread only the current thread is read.
        if (Looper.getMainLooper().thread != Thread.currentThread()) {
            Objects.toString(Thread.currentThread())
        }

        Utils.init(application)

        // Throws IllegalStateException when no platform is set, before the observer is registered
        // or the flag is set.
        checkNotNull(platform) { "Call setPlatform first!" }.run {
            init(config)
        }
        // 注册后台生命周期回调
        val lifeOwner = ProcessLifecycleOwner.get()
        // onStart fires on every return of the whole process to the foreground. It also fires
        // right away if the process is already started when this is added.
        lifeOwner.lifecycle.addObserver(lifecycleObserver)

        initialized = true
    }

    private val lifecycleObserver = object : DefaultLifecycleObserver {

        override fun onStart(owner: LifecycleOwner) {
            platform?.tracker?.onAdSessionEnd()

            // The session end is reported before this check, so it is reported even when no open
            // ad can be shown.
            getTopActivity(true) ?: return

            val adProvider = platform?.findOpenAd()

            // Stays null when there is no provider, so "ad_start_to_show" is logged only when
            // canShowAd returned false.
            var showOk: Boolean? = null
            var ad: AdNode? = null
            var adUnitId: String = ""

            if (adProvider != null) {
                adUnitId = adProvider.placementId
                showOk = platform?.canShowAd(adUnitId, adProvider.adType, "OpenAd", true)
                ad = adProvider.getAd("OpenAd") as AdNode?
            }

            if (showOk == false) {
                platform?.logAdEvent("ad_start_to_show", adUnitId, "OpenAd")
            }

            // 没有广告可展示
            if (ad == null) {
                platform?.tracker?.onSdkReady()
                return
            }

            platform?.logAdEvent("ad_success_to_show", adUnitId, "OpenAd")

            // 执行延迟展示
            if (delayMillis <= 0) {
                ad.show("OpenAd")
            } else {
                // For example, delayMillis = 500 shows the ad half a second later, still on the
                // main thread.
                scope.launch {
                    delay(delayMillis)
                    ad.show("OpenAd")
                }
            }
        }
    }

}
