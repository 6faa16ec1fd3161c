package ads

import ad.model.AdState
import adplatform.impl.AdPlatformImpl
import android.content.Context
import android.content.res.Resources
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.MutableLiveData
import app.adsdk.AdSdk
import app.ads5.CompositeAdListener
import callback.AdCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/**
 * One banner slot: makes the network's ad view once, keeps it in a container that can move between
 * screens, loads it, and reports its state. Subclasses make and drive the network's view
 * ([createAdView], [loadAd], [pauseAd], [resumeAd], [destroyAd]).
 */
abstract class AdController(val adUnitId: String, val config: AdSize) {

    /** The unit id under the name the banner container reads. */
    val unitId: String get() = adUnitId

    /** Where the banner is shown; reported with its events. */
    var placement: String = ""

    /** Whether the banner is shown as soon as it is attached and loaded. */
    var autoShow: Boolean = true

    /** Told when the banner becomes visible or hidden. */
    var callback: AdCallback? = null

    /** Work to run once the banner has loaded; dropped when the container is destroyed. */
    var pendingAction: (() -> Unit)? = null

    /** Whether the banner is visible on a screen. */
    var visible: Boolean = false

    var isLoading: Boolean = false
    var isLoaded: Boolean = false

    /** When the current load started, on the [SystemClock.elapsedRealtime] clock. */
    var loadStartTime: Long = 0L

    /** Whether a banner narrower than its container is scaled up to the container's width. */
    var fitToContainer: Boolean = true

    /** The view holding the network's ad view; null until [createView]. */
    var container: View? = null

    /** Told when the banner has loaded. */
    var tracker: LoadTracker? = null

    val stateLiveData: MutableLiveData<AdState<Unit>>? = MutableLiveData(AdState.Idle)

    /** Runs the controller's own work; cancelled when its container is destroyed. */
    val scopeLazy: Lazy<CoroutineScope> = lazy { MainScope() }

    private var attached = false
    private var active = true

    /** Told when a banner has loaded. */
    fun interface LoadTracker {
        fun setLoaded(loaded: Boolean)
    }

    abstract fun createAdView(ctx: Context): View

    abstract fun loadAd()

    abstract fun pauseAd()

    abstract fun resumeAd()

    abstract fun destroyAd()

    /**
     * The height a banner may take: for a medium rectangle 250 dp, else 90 dp, in pixels.
     */
    open fun getAdHeight(): Int {
        val dp = if (config.adType == AdType.MREC) 250 else 90
        return (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    }

    /**
     * Makes the container with the network's ad view in it and starts loading the banner. The
     * container stays hidden until the banner has loaded.
     */
    fun createView(context: Context): View {
        val frame = FrameLayout(context)
        frame.visibility = View.GONE
        frame.addView(createAdView(context))
        container = frame
        attached = true
        startLoad()
        return frame
    }

    /**
     * The container made earlier, or null. With [detach] set it is taken off its old parent so it
     * can be added to a new one.
     */
    fun getAdView(detach: Boolean): View? {
        val view = container ?: return null
        if (detach) (view.parent as? ViewGroup)?.removeView(view)
        return view
    }

    /**
     * The network's ad view inside the container; with [create] set and no container yet, none is
     * made here either (the container is made by [createView]).
     */
    fun findChildView(create: Boolean): View? = (container as? ViewGroup)?.takeIf { it.childCount > 0 }?.getChildAt(0)

    /**
     * The container went on or off a screen. A loaded banner shown automatically becomes visible
     * when it comes on.
     */
    fun setAttached(attached: Boolean) {
        this.attached = attached
        if (attached && active) resumeAd() else pauseAd()
        val show = attached && autoShow && isLoaded
        if (show != visible) {
            visible = show
            container?.visibility = if (show) View.VISIBLE else View.GONE
            callback?.onVisibilityChanged(show)
        }
        if (attached && !isLoaded && !isLoading) startLoad()
    }

    /** Pauses the banner while its screen is inactive and resumes it afterwards. */
    fun setActive(active: Boolean) {
        this.active = active
        if (active && attached) resumeAd() else pauseAd()
    }

    /** Forgets the load state, so the next attach loads again. */
    fun reset() {
        isLoading = false
        isLoaded = false
    }

    /**
     * Destroys the network's ad view; with [removeView] set the container is also taken off its
     * screen and dropped.
     */
    fun destroy(removeView: Boolean) {
        destroyAd()
        reset()
        visible = false
        if (removeView) {
            (container?.parent as? ViewGroup)?.removeView(container)
            container = null
        }
    }

    private fun startLoad() {
        if (isLoading) return
        isLoading = true
        loadStartTime = SystemClock.elapsedRealtime()
        stateLiveData?.value = AdState.Loading
        platform()?.getTracker()?.onAdLoadStart(adTag, ad.provider.ActionInfo.Banner, adUnitId)
        loadAd()
    }

    companion object {
        /** The platform name banners report. */
        const val adTag: String = "Admob"

        /** The platform the banners report to, once the ad SDK has one. */
        @JvmStatic
        fun platform(): AdPlatformImpl? = AdSdk.platform

        @JvmStatic
        fun getPlatform(): AdPlatformImpl? = AdSdk.platform

        /** The listeners every banner event goes to. */
        internal val compositeListener: CompositeAdListener?
            get() = AdSdk.platform?.getTracker()
    }
}
