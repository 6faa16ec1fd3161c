package ads.display

import ad.provider.ActionInfo
import ad.provider.BaseAd
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import java.lang.ref.WeakReference
import ads.AdFormat
import app.adsdk.AdSdk

/**
 * A loaded native ad that is drawn by the app into its own layout (the native interstitial page,
 * native slots). The platform keeps it weakly and, when ads are turned off, clears the containers
 * it was drawn into ([containerRefs]).
 */
abstract class AdDisplayBase(val adUnitId: String, placement: String) : BaseAd(ActionInfo.Native, placement) {

    /** The containers the ad was drawn into. */
    val containerRefs: MutableList<WeakReference<ViewGroup>> = mutableListOf()

    /** The ad views drawn into those containers. */
    val childRefs: MutableList<WeakReference<View>> = mutableListOf()

    /** Whether the ad has been drawn; a native ad is shown once. */
    var displayed: Boolean = false
        private set

    /**
     * Fills the inflated ad layout with this ad's assets (title, body, image, call to action) and
     * registers it for clicks and the impression, reported for [placement]. False when the layout
     * lacks the views the ad needs.
     */
    abstract fun bindAdView(adView: View, placement: String): Boolean

    override fun isValid(): Boolean = !displayed

    /**
     * The user tapped the drawn ad at [placement]: reported as a click on it.
     */
    open fun performClick(placement: String) {
        AdSdk.platform?.getTracker()?.onAdClicked(AdFormat.Admob.name, adType, adUnitId, placement, createAdImpl().name)
    }

    /** Draws this ad into [container] with the layout [layoutId] (see the companion's tryShowAd). */
    fun tryShowAd(container: ViewGroup?, @LayoutRes layoutId: Int, placement: String): Boolean =
        tryShowAd(this, container, layoutId, placement)

    companion object {
        /**
         * Draws [ad] into [container] with the layout [layoutId]. False, leaving the container as
         * it was, when there is no container, the ad was already drawn, or it can't fill the layout.
         */
        @JvmStatic
        fun tryShowAd(ad: AdDisplayBase, container: ViewGroup?, @LayoutRes layoutId: Int, placement: String): Boolean {
            if (container == null || !ad.isValid()) return false
            val adView = LayoutInflater.from(container.context).inflate(layoutId, container, false)
            if (!ad.bindAdView(adView, placement)) return false
            container.removeAllViews()
            container.addView(adView)
            ad.containerRefs.add(WeakReference(container))
            ad.childRefs.add(WeakReference(adView))
            ad.displayed = true
            return true
        }
    }
}
