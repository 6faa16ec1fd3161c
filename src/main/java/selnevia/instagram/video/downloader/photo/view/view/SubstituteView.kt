/*
 * Placeholder view that registers its visibility listener with adContainer while attached to a
 * window and removes it on detach, tracking the state in attached.
 */
package selnevia.instagram.video.downloader.photo.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import listeners.ViewVisibilityListener

class SubstituteView(context: Context, attrs: AttributeSet?) :
    View(context, attrs, DEFAULT_VALUE) {
    /**
     * Must be set before the view attaches; a container assigned later is not registered until the
     * next attach.
     */
    var adContainer: CustomBannerAdContainer? = null
    var attached = false
    val attachListener: ViewVisibilityListener = ViewVisibilityListener(this, 2)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attached = true
        adContainer?.addVisibilityListener(this.attachListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        attached = false
        adContainer?.visibilityListeners?.remove(this.attachListener)
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
