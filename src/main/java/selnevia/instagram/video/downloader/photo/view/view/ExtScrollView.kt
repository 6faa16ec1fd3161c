/*
 * Adds two callbacks to FixedNestedScrollView: a one-shot notice when scrolling runs into the
 * bottom edge, and size reports. The bottom notice fires once and stays disarmed until the view is
 * scrolled back to the top.
 */
package selnevia.instagram.video.downloader.photo.view.view

import android.content.Context
import android.util.AttributeSet

class ExtScrollView(context: Context, attrs: AttributeSet): FixedNestedScrollView(context, attrs) {
    interface ScrollChangedListener {
        fun onOverScrolledBottom()
    }

    /**
     * Set once the notice fires. Rearming at scrollY 0 needs it, so a caller that cleared
     * scrollTriggerArmed itself keeps it cleared.
     */
    private var scrollTriggered: Boolean = false
    private var scrollChangedListener: ScrollChangedListener? = null
    private var sizeChangedListener: ((Int, Int) -> Unit)? = null
    /**
     * Public so callers can rearm or block the bottom notice directly.
     */
    var scrollTriggerArmed = true

    final override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
        if (scrollY == 0) {
            if (scrollTriggered) {
                scrollTriggerArmed = true
                scrollTriggered = false
            }
        } else if (scrollTriggerArmed && clampedY) {
            scrollChangedListener?.onOverScrolledBottom()
            scrollTriggerArmed = false
            scrollTriggered = true
        }
    }

    fun setExtScrollChangedListener(scrollChangedListener: ScrollChangedListener?) {
        this.scrollChangedListener = scrollChangedListener
    }

    final override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        sizeChangedListener?.invoke(w, h)
    }

    fun setSizeChangedListener(listener: ((Int, Int) -> Unit)?) {
        sizeChangedListener = listener
        // A view that already has a non-zero size reports it to the new listener at once instead
        // of waiting for the next change.
        if (listener != null && width != 0 && height != 0) {
            sizeChangedListener!!.invoke(width, height)
        }
    }
}
