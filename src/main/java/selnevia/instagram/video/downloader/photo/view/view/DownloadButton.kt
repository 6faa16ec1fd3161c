/*
 * A button the user can drag inside its parent and also tap. Down records the finger position and
 * the view's offset from it, and enlarges the button. Move places the view at finger plus offset,
 * clamped to the parent. Up restores the scale and counts as a click only when the finger moved
 * less than 10 px on each axis. Every touch event is also posted to the EventBus wrapped in a
 * MixedActionHandler with 22.
 */
package selnevia.instagram.video.downloader.photo.view.view

import app.actions.ConfigSupplier
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import app.dispatch2.MixedActionHandler
import events.EventBus
import kotlin.math.abs

class DownloadButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : RelativeLayout(context, attrs, 0) {

    /**
     * Raw screen position at ACTION_DOWN, used at ACTION_UP to tell a tap from a drag.
     */
    private var touchDownX = 0f
    private var touchDownY = 0f
    /**
     * View position minus finger position at ACTION_DOWN; adding it to later raw coordinates keeps
     * the same point of the button under the finger.
     */
    private var offsetX = 0f
    private var offsetY = 0f

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) return false
        EventBus.instance.post(MixedActionHandler(event, 22))
        val layoutParams = layoutParams
        // Throws ClassCastException unless the parent supplies margin layout params, whose margins
        // set the drag limits.
        layoutParams as ViewGroup.MarginLayoutParams
        var processed = true
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDownX = event.rawX
                touchDownY = event.rawY
                // A view at x 500 touched at rawX 530 gives offsetX -30, so a later move to rawX
                // 600 places it at 570.
                offsetX = x - touchDownX
                offsetY = y - touchDownY
                setProgressScale(1.1f)
                // Asks ancestors not to intercept the coming moves, so a scrolling parent cannot
                // take over the drag.
                requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val maxWidth = width.toFloat()
                val maxHeight = height.toFloat()
                // maxWidth equals width, so the half-difference is zero and the limits reduce to
                // the margins and the parent size minus the view size. For example, parent 1080,
                // width 200 and leftMargin 16 allow x from 16 to 880.
                val minLeftMargin: Float = layoutParams.leftMargin.toFloat() + ((maxWidth - width) / 2)
                val minTopMargin: Float = layoutParams.topMargin.toFloat() + ((maxHeight - height) / 2)
                val parentWidth = (parent as View).width
                val parentHeight = (parent as View).height
                val maxTopMargin = parentHeight - height - (maxHeight - height) / 2 - 0f
                val maxLeftMargin = parentWidth - width - (maxWidth - width) / 2
                // This local x shadows the view's x property; because coerceAtMost runs last, the
                // upper limit wins if the two limits cross.
                val x = (event.rawX + offsetX).coerceAtLeast(minLeftMargin).coerceAtMost(maxLeftMargin)
                val y = (event.rawY + offsetY).coerceAtLeast(minTopMargin).coerceAtMost(maxTopMargin)
                // A zero-duration animation moves the view at once.
                animate().x(x).y(y).setDuration(0).start()
            }
            // Cancel only restores the size and never clicks.
            MotionEvent.ACTION_CANCEL -> setProgressScale(1.0f)
            MotionEvent.ACTION_UP -> {
                setProgressScale(1.0f)
                val w = event.rawX
                val h = event.rawY
                val dw = w - touchDownX
                val dh = h - touchDownY
                // Under 10 px on both axes is a tap; a longer drag returns true without a click.
                if (abs(dw) < 10f && abs(dh) < 10f) {
                    EventBus.instance.post(ConfigSupplier(16))
                    processed = performClick()
                }
            }
        }
        return processed
    }

    fun setProgressScale(scale: Float) {
        scaleX = scale
        scaleY = scale
    }

    /** Read by Java callers as a static (decompiled companion read); it stays 0. */
    companion object {
        @JvmField
        var initialState: Int = 0
    }
}
